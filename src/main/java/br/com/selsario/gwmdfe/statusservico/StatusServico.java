/*
 * Status-check contract: verificar sends envio and returns retorno filled from the reply, and the
 * environment override is set through setStUtilizacao.
 */
package br.com.selsario.gwmdfe.statusservico;

import br.com.selsario.eutil.Token;

public interface StatusServico<E, R> {

	public R verificar(E envio, R retorno, Token token, boolean isHomologacao);

	public void setStUtilizacao(char stUtilizacao);

}
