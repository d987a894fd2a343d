/*
 * Declares the contract for submitting an Envio with a token and homolog flag and getting a
 * RetornoRecepcao back; RecepcaoFactory casts each class it loads to this interface.
 */
package br.com.selsario.gwmdfe.recepcao.v300;

import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.exceptions.NaoSuportadoException;
import br.com.selsario.gwmdfe.jaxb.v300.TRetEnviMDFe;
import br.com.selsario.gwmdfe.retrecepcao.v300.RetornoRecepcao;

import java.rmi.RemoteException;

import javax.xml.bind.JAXBException;

public interface Recepcao<Envio, Retorno> {

	void setStUtilizacao(char stUtilizacao);
	
	RetornoRecepcao enviar(Envio tEnviMDFe, TRetEnviMDFe retorno,
			Token token, boolean homolog) throws CampoObrigatorioException, NaoSuportadoException, RemoteException;

	Envio assinarTEnviMDFe(Token token, Envio tEnviMDFe)
			throws JAXBException, Exception;
	
	/**
	 * Overload of the signing step that also takes two path strings; only it declares
	 * CampoObrigatorioException.
	 */
	Envio assinarTEnviMDFe(Token token, Envio tEnviMDFe, String caminhoEnvio,
			String caminhoModal) throws JAXBException, Exception, CampoObrigatorioException;
}
