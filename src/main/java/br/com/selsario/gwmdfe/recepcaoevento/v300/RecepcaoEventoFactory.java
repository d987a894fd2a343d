/*
 * Builds a state's event sender by loading, through reflection, the class named RecepcaoEvento
 * plus the given code.
 */
package br.com.selsario.gwmdfe.recepcaoevento.v300;

public class RecepcaoEventoFactory<Envio,Retorno> {
     public RecepcaoEvento<Envio,Retorno> getInstancia(String uf) 
      throws  ClassNotFoundException, InstantiationException,
         IllegalAccessException  {
         // The code is appended as is, so "SP" loads RecepcaoEventoSP. An unknown code throws
         // ClassNotFoundException.
         RecepcaoEvento recEvento = (RecepcaoEvento)Class.forName("br.com.selsario.gwmdfe.recepcaoevento.v300.RecepcaoEvento" + uf).
             newInstance();
         return recEvento;
    }
}
