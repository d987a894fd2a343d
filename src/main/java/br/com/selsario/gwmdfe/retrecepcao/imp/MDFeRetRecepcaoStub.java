/*
 * SOAP client bound to MDFeRetRecepcao. mdfeRetRecepcao sends the data and header through the
 * inherited chamar and wraps the OMElement reply in a typed result.
 */
package br.com.selsario.gwmdfe.retrecepcao.imp;

import br.com.selsario.gwmdfe.MDFeStub;

import java.rmi.RemoteException;

import org.apache.axiom.om.OMElement;

/**
 * Cliente SOAP do servico MDFeRetRecepcao.
 */
public class MDFeRetRecepcaoStub extends MDFeStub {

	public MDFeRetRecepcaoStub(String endPoint) {
		super(endPoint, "MDFeRetRecepcao");
	}

	public MdfeRetRecepcaoResult mdfeRetRecepcao(MDFeStub.MdfeDadosMsg dadosMsg, MDFeStub.MdfeCabecMsgE cabecMsg) throws RemoteException {
		// The operation name is given to chamar as a literal string, so renaming this method does
		// not change what is called.
		return new MdfeRetRecepcaoResult(chamar("mdfeRetRecepcao", dadosMsg, cabecMsg));
	}

	public static class MdfeRetRecepcaoResult extends Resultado {
		MdfeRetRecepcaoResult(OMElement elemento) {
			super(elemento);
		}
	}
}
