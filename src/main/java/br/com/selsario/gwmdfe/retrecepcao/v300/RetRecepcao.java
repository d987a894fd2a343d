package br.com.selsario.gwmdfe.retrecepcao.v300;

import br.com.selsario.eutil.Token;

public interface RetRecepcao<Envio, Retorno> {

	public void setStUtilizacao(char stUtilizacao);

	/**
	 * Returns the filled retConsReciMDFe. The implementations here throw IllegalStateException on failure.
	 */
	public Retorno consultar(Envio tConsReciMDFe, Retorno retConsReciMDFe, Token token, boolean isHomologacao);
	
	

}
