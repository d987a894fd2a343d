/*
 * SOAP client for one service. The constructor fixes the service name, and mdfeRecepcaoLote sends
 * the message and header through the inherited chamar.
 */
package br.com.selsario.gwmdfe.recepcao.imp;

import br.com.selsario.gwmdfe.MDFeStub;

import java.rmi.RemoteException;

import org.apache.axiom.om.OMElement;

/**
 * Cliente SOAP do servico MDFeRecepcao.
 */
public class MDFeRecepcaoStub extends MDFeStub {

	public MDFeRecepcaoStub(String endPoint) {
		super(endPoint, "MDFeRecepcao");
	}

	public MdfeRecepcaoLoteResult mdfeRecepcaoLote(MDFeStub.MdfeDadosMsg dadosMsg, MDFeStub.MdfeCabecMsgE cabecMsg) throws RemoteException {
		// Passes the operation name with the data and header to chamar and wraps the returned
		// OMElement in a typed result.
		return new MdfeRecepcaoLoteResult(chamar("mdfeRecepcaoLote", dadosMsg, cabecMsg));
	}

	public static class MdfeRecepcaoLoteResult extends Resultado {
		/**
		 * The constructor is package-private, so only code in this package can create results.
		 */
		MdfeRecepcaoLoteResult(OMElement elemento) {
			super(elemento);
		}
	}
}
