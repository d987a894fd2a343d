/*
 * Generic status check contract: verificar takes request, result object, Token and homologation
 * flag, and returns a Retorno.
 */
package br.com.selsario.gwmdfe.statusservico.v300;

import br.com.selsario.eutil.Token;

public interface StatusServico<Envio, Retorno> {
    Retorno verificar(Envio envio, Retorno retorno, Token token, boolean isHomologacao);
    void setStUtilizacao(char stUtilizacao);
}
