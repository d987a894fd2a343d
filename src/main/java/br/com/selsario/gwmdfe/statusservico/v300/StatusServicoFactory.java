/*
 * Builds a status checker by reflection from a state code.
 */
package br.com.selsario.gwmdfe.statusservico.v300;

public class StatusServicoFactory<Envio, Retorno>
{

    public StatusServico<Envio, Retorno> getInstancia(String uf) throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        // The code is appended to the class name, so "SP" loads StatusServicoSP; an unknown code
        // throws ClassNotFoundException.
        StatusServico<Envio, Retorno> recepcao = (StatusServico<Envio, Retorno>) (Class.forName("br.com.selsario.gwmdfe.statusservico.v300.StatusServico" + uf).newInstance());
        return recepcao;
    }

}
