/*
 * SOAP client bound to the MDFeRecepcaoEvento service name. mdfeRecepcaoEvento forwards the
 * message and header to the inherited chamar and wraps the OMElement reply.
 */
package br.com.selsario.gwmdfe.recepcaoevento.imp;

import br.com.selsario.gwmdfe.MDFeStub;

import java.rmi.RemoteException;

import org.apache.axiom.om.OMElement;

/**
 * Cliente SOAP do servico MDFeRecepcaoEvento.
 */
public class MDFeRecepcaoEventoStub extends MDFeStub {

	public MDFeRecepcaoEventoStub(String endPoint) {
		super(endPoint, "MDFeRecepcaoEvento");
	}

	public MdfeRecepcaoEventoResult mdfeRecepcaoEvento(MDFeStub.MdfeDadosMsg dadosMsg, MDFeStub.MdfeCabecMsgE cabecMsg) throws RemoteException {
		// The operation name mdfeRecepcaoEvento is passed as a string to chamar, so it must match
		// the service operation exactly.
		return new MdfeRecepcaoEventoResult(chamar("mdfeRecepcaoEvento", dadosMsg, cabecMsg));
	}

	public static class MdfeRecepcaoEventoResult extends Resultado {
		MdfeRecepcaoEventoResult(OMElement elemento) {
			super(elemento);
		}
	}
}
