/*
 * Contract for a query service: send a request and fill the return object, validate a request
 * against an XSD, and set the environment override.
 */
package br.com.selsario.gwmdfe.consulta.v300;

import br.com.selsario.eutil.Token;

import javax.xml.bind.JAXBException;

public interface Consulta<Envio, Retorno> {
	
	Retorno consultar(Envio tConsSitMDFe, Retorno retorno, Token token, boolean isHomologacao);
	
	
	Retorno validarConsulta(Token token, Envio tConsSitMDFe, String caminhoXsd) throws JAXBException, Exception;
	

	
	void setStUtilizacao(char stUtilizacao);
	
}
