/*
 * Picks the Consulta for a uf code by reflectively instantiating the class named Consulta plus
 * that code.
 */
package br.com.selsario.gwmdfe.consulta;

public class ConsultaFactory<Envio, Retorno> {

    public Consulta<Envio, Retorno> getInstancia(String uf) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // For example, uf "SP" loads ConsultaSP; an unmatched code throws ClassNotFoundException,
        // and a public no-arg constructor is required.
        Consulta consulta = (Consulta) Class.forName("br.com.selsario.gwmdfe.consulta.Consulta" + uf).newInstance();
        return consulta;
    }

}
