/*
 * Declares how a batch of type Envio is signed and sent and how the answer is returned, with the
 * types left generic. Setting the stUtilizacao char is part of the contract.
 */
package br.com.selsario.gwmdfe.recepcao;

import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.exceptions.NaoSuportadoException;
import br.com.selsario.gwmdfe.retrecepcao.RetornoRecepcao;

import java.rmi.RemoteException;

import javax.xml.bind.JAXBException;

/**
 * Envio de lote de MDF-e no leiaute 1.00.
 */
public interface Recepcao<Envio, Retorno> {

	void setStUtilizacao(char stUtilizacao);

	/**
	 * Returns RetornoRecepcao typed with the same Envio and Retorno pair, and declares
	 * CampoObrigatorioException and NaoSuportadoException besides RemoteException.
	 */
	RetornoRecepcao<Envio, Retorno> enviar(Envio tEnviMDFe, Retorno retorno, Token token, boolean homolog)
			throws CampoObrigatorioException, NaoSuportadoException, RemoteException;

	/**
	 * Returns an Envio, the same type enviar accepts, so its result can be passed straight to
	 * enviar.
	 */
	Envio assinarTEnviMDFe(Token token, Envio tEnviMDFe) throws JAXBException, Exception;
}
