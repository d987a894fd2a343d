/*
 * Client of the MDFeConsNaoEnc service: mdfeConsNaoEnc sends the message through the base class's
 * chamar under that operation name and wraps the reply element in its result type.
 */
package br.com.selsario.gwmdfe.consultanaoenc.imp;

import br.com.selsario.gwmdfe.MDFeStub;

import java.rmi.RemoteException;

import org.apache.axiom.om.OMElement;

/**
 * Cliente SOAP do servico MDFeConsNaoEnc.
 */
public class MDFeConsNaoEncStub extends MDFeStub {

	public MDFeConsNaoEncStub(String endPoint) {
		super(endPoint, "MDFeConsNaoEnc");
	}

	public MdfeConsNaoEncResult mdfeConsNaoEnc(MDFeStub.MdfeDadosMsg dadosMsg, MDFeStub.MdfeCabecMsgE cabecMsg) throws RemoteException {
		return new MdfeConsNaoEncResult(chamar("mdfeConsNaoEnc", dadosMsg, cabecMsg));
	}

	public static class MdfeConsNaoEncResult extends Resultado {
		/**
		 * Package-private constructor, so only this package creates these results.
		 */
		MdfeConsNaoEncResult(OMElement elemento) {
			super(elemento);
		}
	}
}
