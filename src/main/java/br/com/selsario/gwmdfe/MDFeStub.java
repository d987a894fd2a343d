/*
 * Common request path for the MDF-e SOAP clients. A subclass passes a service name, which becomes
 * the namespace and the prefix of the SOAP action, and routes each operation through chamar.
 * chamar builds the SOAP 1.2 envelope by hand with an Axiom factory, copies cUF and versaoDados
 * from the header holder, wraps the caller's element in mdfeDadosMsg, and sends it through a fresh
 * Axis2 ServiceClient. The nested holder types carry the header values, the body element and the
 * reply.
 */
package br.com.selsario.gwmdfe;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.soap.SOAP12Constants;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.OperationClient;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.transport.http.HTTPConstants;
import org.apache.axis2.wsdl.WSDLConstants;

/**
 * Base of the SOAP 1.2 clients of the MDF-e web services: header mdfeCabecMsg (cUF, versaoDados)
 * and body mdfeDadosMsg in the service's namespace, through a new Axis2 ServiceClient per call.
 */
public abstract class MDFeStub {

	/**
	 * The service name is appended directly, e.g. "MDFeConsulta" gives this prefix followed by
	 * "MDFeConsulta".
	 */
	private static final String NAMESPACE = "http://www.portalfiscal.inf.br/mdfe/wsdl/";

	private String endPoint;
	private String namespace;
	/**
	 * False unless setExibirEnvelope is called; it applies to every later call on this stub.
	 */
	private boolean exibirEnvelope;

	protected MDFeStub(String endPoint, String servico) {
		this.endPoint = endPoint;
		this.namespace = NAMESPACE + servico;
	}

	/**
	 * When true, the envelope sent is printed.
	 */
	public void setExibirEnvelope(boolean exibirEnvelope) {
		this.exibirEnvelope = exibirEnvelope;
	}

	/**
	 * Sends the message and returns the first element of the reply's body, the operation's result.
	 */
	protected OMElement chamar(String operacao, MdfeDadosMsg dadosMsg, MdfeCabecMsgE cabecMsg) throws RemoteException {
		// A new client per call, so a stub keeps no connection between calls; the finally block
		// releases its transport whether the call succeeds or throws.
		ServiceClient cliente = new ServiceClient();
		try {
			Options options = cliente.getOptions();
			options.setTo(new EndpointReference(endPoint));
			options.setSoapVersionURI(SOAP12Constants.SOAP_ENVELOPE_NAMESPACE_URI);
			// e.g. operation "mdfeConsultaMDF" gives the service namespace, then "/", then
			// "mdfeConsultaMDF".
			options.setAction(namespace + "/" + operacao);
			// Turns off chunked transfer encoding for the HTTP request.
			options.setProperty(HTTPConstants.CHUNKED, Boolean.FALSE);

			SOAPFactory fac = OMAbstractFactory.getSOAP12Factory();
			// An empty prefix makes the service namespace the default namespace of these elements.
			OMNamespace ns = fac.createOMNamespace(namespace, "");
			SOAPEnvelope envelope = fac.getDefaultEnvelope();
			OMElement cabec = fac.createOMElement("mdfeCabecMsg", ns);
			// cabecMsg and its inner MdfeCabecMsg must both be set, or a NullPointerException is
			// thrown here before anything is sent.
			fac.createOMElement("cUF", ns, cabec).setText(cabecMsg.getMdfeCabecMsg().getCUF());
			fac.createOMElement("versaoDados", ns, cabec).setText(cabecMsg.getMdfeCabecMsg().getVersaoDados());
			envelope.getHeader().addChild(cabec);
			// The caller's message becomes the only child of mdfeDadosMsg inside the body.
			fac.createOMElement("mdfeDadosMsg", ns, envelope.getBody()).addChild(dadosMsg.getExtraElement());
			// Printed before sending, so the envelope appears even when the call then fails.
			if (exibirEnvelope) {
				System.out.println(envelope);
			}

			MessageContext mensagem = new MessageContext();
			mensagem.setEnvelope(envelope);
			OperationClient operacaoCliente = cliente.createClient(ServiceClient.ANON_OUT_IN_OP);
			operacaoCliente.addMessageContext(mensagem);
			// true makes the call block until the reply has arrived.
			operacaoCliente.execute(true);
			// Takes the first element of the reply body; the subclasses wrap it in their result
			// types.
			OMElement resultado = operacaoCliente.getMessageContext(WSDLConstants.MESSAGE_LABEL_IN_VALUE)
					.getEnvelope().getBody().getFirstElement();
			// build reads the whole reply into memory; otherwise the element could still be read
			// from the stream that cleanupTransport closes in finally.
			resultado.build();
			return resultado;
		} finally {
			cliente.cleanupTransport();
		}
	}

	/**
	 * Header values are held as plain text and sent as given, without checks.
	 */
	public static class MdfeCabecMsg {
		private String cUF;
		private String versaoDados;

		public String getCUF() {
			return cUF;
		}

		public void setCUF(String cUF) {
			this.cUF = cUF;
		}

		public String getVersaoDados() {
			return versaoDados;
		}

		public void setVersaoDados(String versaoDados) {
			this.versaoDados = versaoDados;
		}
	}

	/**
	 * Wrapper that chamar unwraps through getMdfeCabecMsg.
	 */
	public static class MdfeCabecMsgE {
		private MdfeCabecMsg mdfeCabecMsg;

		public MdfeCabecMsg getMdfeCabecMsg() {
			return mdfeCabecMsg;
		}

		public void setMdfeCabecMsg(MdfeCabecMsg mdfeCabecMsg) {
			this.mdfeCabecMsg = mdfeCabecMsg;
		}
	}

	/**
	 * Holds the element chamar places inside mdfeDadosMsg.
	 */
	public static class MdfeDadosMsg {
		private OMElement extraElement;

		public OMElement getExtraElement() {
			return extraElement;
		}

		public void setExtraElement(OMElement extraElement) {
			this.extraElement = extraElement;
		}
	}

	/**
	 * The operation's result element, whose first child is the reply message.
	 */
	public static class Resultado {
		private OMElement elemento;

		protected Resultado(OMElement elemento) {
			this.elemento = elemento;
		}

		/**
		 * Both arguments are ignored; the element given to the constructor is returned each time.
		 */
		public OMElement getOMElement(QName qName, OMFactory factory) {
			return elemento;
		}
	}
}
