package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.eutil.Token;

/**
 * Consultation contract shared by every state class that ConsultaFactory can resolve.
 */
public interface Consulta<Envio, Retorno> {

    public void setStUtilizacao(char stUtilizacao);

    /**
     * Returns the parsed reply. A failed call throws IllegalStateException.
     */
    public Retorno consultar(Envio tConsSitMDFe, Retorno retConsSitMDFe, Token token, boolean isHomologacao);

}
