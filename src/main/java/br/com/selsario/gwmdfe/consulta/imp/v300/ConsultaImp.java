/*
 * Sends a query object to a SOAP web service through an Axis2 stub and unmarshals the reply into
 * the caller's return object. Subclasses supply the two endpoint addresses through the
 * package-private setters. The per-call environment flag picks one of them, and stUtilizacao can
 * override that choice. consultar first prepares TLS through Seguranca, then builds the stub,
 * sends header and body, undoes the trust setup, and strips the namespace from the reply before
 * unmarshalling. validarConsulta checks the same request against an XSD without contacting the
 * service.
 */
package br.com.selsario.gwmdfe.consulta.imp.v300;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.eutil.ValidadorXML;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.consulta.imp.v300.MDFeConsultaStub.MdfeCabecMsg;
import br.com.selsario.gwmdfe.consulta.imp.v300.MDFeConsultaStub.MdfeCabecMsgE;
import br.com.selsario.gwmdfe.consulta.imp.v300.MDFeConsultaStub.MdfeConsultaMDFResult;
import br.com.selsario.gwmdfe.consulta.imp.v300.MDFeConsultaStub.MdfeDadosMsg;
import br.com.selsario.gwmdfe.consulta.v300.Consulta;
import br.com.selsario.gwmdfe.exceptions.SchemaXmlException;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.util.AXIOMUtil;
import org.apache.axis2.util.XMLUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class ConsultaImp<Envio, Retorno> extends Imp<Envio> implements Consulta<Envio, Retorno> {

	private static final Logger LOG = LogManager.getLogger(ConsultaImp.class);

	/**
	 * Endpoint addresses for the two environments, filled in by subclass constructors through the
	 * setters below.
	 */
	private String homologacao;
	private String producao;
	/**
	 * 'H' or 'P' forces the homologacao or producao endpoint in consultar regardless of the flag;
	 * any other value, including the default zero char, keeps the flag's choice.
	 */
	private char stUtilizacao;
		

	public char getStUtilizacao() {
		return stUtilizacao;
	}

	public void setStUtilizacao(char stUtilizacao) {
		this.stUtilizacao = stUtilizacao;
	}

	String getHomologacao() {
		return homologacao;
	}

	void setHomologacao(String homologacao) {
		this.homologacao = homologacao;
	}

	String getProducao() {
		return producao;
	}

	void setProducao(String producao) {
		this.producao = producao;
	}

	/**
	 * Every exception is logged and thrown again as IllegalStateException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public  Retorno consultar(Envio tConsSitMDFe, Retorno retConsSitMDFe, Token token, boolean isHomologacao) {

		try {
			Seguranca seguranca = new Seguranca(token, "TLSv1.2");

			// The flag picks first and the switch runs after it, so isHomologacao false with
			// stUtilizacao 'H' still ends on the homologacao address.
			String endPoint = isHomologacao ? getHomologacao() : getProducao();
			switch (stUtilizacao) {
			case 'H':
				endPoint = homologacao;
				break;
			case 'P':
				endPoint = producao;
				break;

			default:
				break;
			}

			// Authentication is set up for the chosen endpoint before the stub is created and
			// connects to it.
			seguranca.autenticar(endPoint);

			MDFeConsultaStub consultaStub = new MDFeConsultaStub(endPoint);

			// The header carries the cUF and data version taken from getHeader.
			MdfeCabecMsgE cabecMsg = getHeader(tConsSitMDFe);
			MdfeDadosMsg dadosMsg = new MdfeDadosMsg();

			String consSitMDFe = Apoio.marshall(tConsSitMDFe, true);

			// The marshalled text is reparsed so that a consSitMDFe root gains the default
			// namespace attribute; other roots pass through as they are, then the result is
			// serialized and parsed again as the body element.
			OMElement omeAux = setXmlNsMDFe(consSitMDFe);
			consSitMDFe = omeAux.toString();

			OMElement extra = Apoio.createOMElement(consSitMDFe);
			dadosMsg.setExtraElement(extra);

			MdfeConsultaMDFResult result = consultaStub.mdfeConsultaMDF(dadosMsg, cabecMsg);

			// Undoes the trust setup once the response has arrived, before the reply is parsed.
			seguranca.removerTrust();

			OMElement ome = result.getOMElement(null, null);

			// The result wrapper is converted to DOM and its first child taken as the payload
			// root, which is serialized, stripped of its namespace declaration and unmarshalled
			// using the supplied object.
			Element el = XMLUtils.toDOM(ome);
			Node node = el.getFirstChild();
			String xml = setXmlNsRetMDFe(Apoio.nodeToString(node));
			retConsSitMDFe = (Retorno) Apoio.unmarshall(retConsSitMDFe, xml);
		} catch (KeyStoreException ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		} catch (IOException | NoSuchAlgorithmException | CertificateException | XMLStreamException | JAXBException ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		} catch (Exception ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		}

		return retConsSitMDFe;
	}

	/**
	 * Builds the SOAP header from getCUF and getVersao(e), both inherited from Imp; it is
	 * protected, so subclasses can override it.
	 */
	protected MdfeCabecMsgE getHeader(Envio e) {
		MdfeCabecMsgE mdfeCabecMsgEStub = new MdfeCabecMsgE();

		MdfeCabecMsg cabec = new MdfeCabecMsg();
		cabec.setCUF(getCUF());
		cabec.setVersaoDados(getVersao(e));
		mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);

		return mdfeCabecMsgEStub;
	}

	private OMElement setXmlNsMDFe(String enviMDFeS) throws XMLStreamException {
		OMElement omeAux = AXIOMUtil.stringToOM(enviMDFeS);
		if (omeAux.getLocalName().equals("consSitMDFe")) {
			omeAux.addAttribute("xmlns", "http://www.portalfiscal.inf.br/mdfe", null);
		}
		return omeAux;
	}

	/**
	 * Removes only the first exact textual default namespace declaration on retConsSitMDFe; a
	 * declaration with other spacing or quoting is left in place.
	 */
	private String setXmlNsRetMDFe(String enviMDFeS) throws XMLStreamException {
		return enviMDFeS.replaceFirst("retConsSitMDFe xmlns=\"http://www.portalfiscal.inf.br/mdfe\"", "retConsSitMDFe");
	}

	/**
	 * Marshals the request and validates it against the XSD at caminhoXSD; any error text other
	 * than the empty string raises a SchemaXmlException carrying the XML, otherwise null is
	 * returned.
	 */
	@Override
	public Retorno validarConsulta(Token token, Envio tConsSitMDfe, String caminhoXSD) throws JAXBException, Exception {
		ValidadorXML validadorXML = new ValidadorXML();

		String tConsSitMdfeStr = Apoio.marshall(tConsSitMDfe, true);

		String erro = validadorXML.validarXML(caminhoXSD, tConsSitMdfeStr);
		if (!erro.equals("")) {
			throw new SchemaXmlException("", erro, tConsSitMdfeStr);
		}

		return null;
	}

}
