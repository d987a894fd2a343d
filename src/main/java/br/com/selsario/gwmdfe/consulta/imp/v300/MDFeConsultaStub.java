/*
 * Client of the MDFeConsulta service for its own package: the call goes through the base class's
 * chamar under the operation name mdfeConsultaMDF, and the reply element is wrapped in this
 * class's result type.
 */
package br.com.selsario.gwmdfe.consulta.imp.v300;

import br.com.selsario.gwmdfe.MDFeStub;

import java.rmi.RemoteException;

import org.apache.axiom.om.OMElement;

/**
 * Cliente SOAP do servico MDFeConsulta.
 */
public class MDFeConsultaStub extends MDFeStub {

	public MDFeConsultaStub(String endPoint) {
		super(endPoint, "MDFeConsulta");
	}

	public MdfeConsultaMDFResult mdfeConsultaMDF(MDFeStub.MdfeDadosMsg dadosMsg, MDFeStub.MdfeCabecMsgE cabecMsg) throws RemoteException {
		return new MdfeConsultaMDFResult(chamar("mdfeConsultaMDF", dadosMsg, cabecMsg));
	}

	public static class MdfeConsultaMDFResult extends Resultado {
		MdfeConsultaMDFResult(OMElement elemento) {
			super(elemento);
		}
	}

	/**
	 * These empty subclasses add nothing, but they can be passed wherever the base holders are
	 * expected, including mdfeConsultaMDF.
	 */
	public static class MdfeCabecMsg extends MDFeStub.MdfeCabecMsg {
	}

	public static class MdfeCabecMsgE extends MDFeStub.MdfeCabecMsgE {
	}

	public static class MdfeDadosMsg extends MDFeStub.MdfeDadosMsg {
	}
}
