/*
 * Contract the factory returns: an optional environment override, then one consultation call.
 */
package br.com.selsario.gwmdfe.consultanaoenc.v300;

import br.com.selsario.eutil.Token;

public interface ConsultaNaoEnc <Envio, Retorno> {
	 
	void setStUtilizacao(char stUtilizacao);
	
	Retorno consultar(Envio consMDFeNaoEnc, Retorno retConsMDFeNaoEnc, Token token, boolean isHomologacao);
}
