/*
 * Generic contract over an outgoing message type Envio and a reply type Retorno: one method takes
 * a Token and returns an Envio, another sends an Envio and yields a RetornoRecepcao.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.exceptions.NaoSuportadoException;
import br.com.selsario.gwmdfe.retrecepcao.RetornoRecepcao;

import java.rmi.RemoteException;

import javax.xml.bind.JAXBException;

public interface RecepcaoEvento<Envio, Retorno> {

	/**
	 * RemoteException is declared as checked, so every caller must handle remote failures.
	 */
	public RetornoRecepcao enviar(Envio tEnviMDFe, Retorno retEnviMDFe, Token token, boolean isHomologacao)
			throws CampoObrigatorioException, NaoSuportadoException, RemoteException;

	public Envio assinarTEnviMDFe(Token token, Envio tEnviMDFe) throws JAXBException, Exception;

	public void setStUtilizacao(char stUtilizacao);

}
