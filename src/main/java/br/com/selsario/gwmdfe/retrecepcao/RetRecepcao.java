/*
 * Contract for a query: consultar takes an Envio, a Retorno, a Token and a test flag, returning a
 * Retorno.
 */
package br.com.selsario.gwmdfe.retrecepcao;

import br.com.selsario.eutil.Token;

public interface RetRecepcao <Envio, Retorno> {
	public Retorno consultar(Envio envio, Retorno retorno, Token token, boolean teste);
	public void setStUtilizacao(char stUtilizacao);

}
