/*
 * SOAP client for the MDFeStatusServico service. mdfeStatusServicoMDF passes the message and
 * header to the inherited chamar and wraps the OMElement reply. The stub also re-exposes the
 * header and data message types under its own name.
 */
package br.com.selsario.gwmdfe.statusservico.imp;

import br.com.selsario.gwmdfe.MDFeStub;

import java.rmi.RemoteException;

import org.apache.axiom.om.OMElement;

/**
 * Cliente SOAP do servico MDFeStatusServico.
 */
public class MDFeStatusServicoStub extends MDFeStub {

	public MDFeStatusServicoStub(String endPoint) {
		super(endPoint, "MDFeStatusServico");
	}

	public MdfeStatusServicoMDFResult mdfeStatusServicoMDF(MDFeStub.MdfeDadosMsg dadosMsg, MDFeStub.MdfeCabecMsgE cabecMsg) throws RemoteException {
		return new MdfeStatusServicoMDFResult(chamar("mdfeStatusServicoMDF", dadosMsg, cabecMsg));
	}

	public static class MdfeStatusServicoMDFResult extends Resultado {
		MdfeStatusServicoMDFResult(OMElement elemento) {
			super(elemento);
		}
	}

	/**
	 * Empty subclasses let callers name the message types through this stub. Their instances can
	 * still be passed to mdfeStatusServicoMDF, which takes the MDFeStub types.
	 */
	public static class MdfeCabecMsg extends MDFeStub.MdfeCabecMsg {
	}

	public static class MdfeCabecMsgE extends MDFeStub.MdfeCabecMsgE {
	}

	public static class MdfeDadosMsg extends MDFeStub.MdfeDadosMsg {
	}
}
