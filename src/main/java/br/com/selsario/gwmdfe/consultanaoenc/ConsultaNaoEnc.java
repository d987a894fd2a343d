/*
 * Generic contract for objects the factory builds: consultar takes a request, a result object, a
 * Token and an environment flag and returns a result, and setStUtilizacao sets a char.
 */
package br.com.selsario.gwmdfe.consultanaoenc;

import br.com.selsario.eutil.Token;

public interface ConsultaNaoEnc<Envio, Retorno>{
	Retorno consultar(Envio consultaNaoEnc, Retorno retConsultaNaoEnc, Token token, boolean isHomologacao);
	void setStUtilizacao(char stUtilizacao);
}
