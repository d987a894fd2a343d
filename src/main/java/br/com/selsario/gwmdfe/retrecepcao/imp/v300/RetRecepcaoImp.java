/*
 * Marshals a request, picks one of two configured endpoints, sends the request through the
 * generated stub and unmarshals the reply, adjusting namespaces on both sides. setXmlNsMDFe adds
 * an explicit xmlns attribute to an outgoing consReciMDFe root, and setXmlNsRetMDFe strips the
 * default namespace declaration from the reply root before unmarshalling. Subclasses store the
 * addresses through the package-private setters, setStUtilizacao can pin one of them, and
 * getHeader supplies the SOAP header. Failures go to a Log4j logger.
 */
package br.com.selsario.gwmdfe.retrecepcao.imp.v300;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.retrecepcao.v300.RetRecepcao;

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

public abstract class RetRecepcaoImp<Envio, Retorno> extends Imp<Envio> implements RetRecepcao<Envio, Retorno> {

	private String homologacao;
	private String producao;
	/**
	 * Holds the char zero by default, which matches neither case in consultar, so the
	 * isHomologacao flag alone decides.
	 */
	private char stUtilizacao;

	private static final Logger LOG = LogManager.getLogger(RetRecepcaoImp.class);

	public char getStUtilizacao() {
		return stUtilizacao;
	}

	@Override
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
	 * Only one call runs at a time per instance. Every exception is logged and thrown again as
	 * IllegalStateException.
	 */
	@Override
	public synchronized Retorno consultar(Envio tConsReciMDFe, Retorno retConsReciMDFe, Token token,
			boolean isHomologacao) {

		try {
			// stUtilizacao 'H' or 'P' overrides the requested environment
			String endPoint = (isHomologacao ? getHomologacao() : getProducao());
			// Example: with stUtilizacao 'H' and isHomologacao false the call still goes to
			// homologacao.
			switch (stUtilizacao) {
			case 'H':
				endPoint = homologacao;
				break;
			case 'P':
				endPoint = producao;
				break;
			}
			// Passes the protocol name TLSv1.2 along with the token; the endpoint is set up before
			// the stub is created.
			Seguranca seguranca = new Seguranca(token, "TLSv1.2");
			seguranca.autenticar(endPoint);
			MDFeRetRecepcaoStub retRecepcaoStub = new MDFeRetRecepcaoStub(endPoint);
			MDFeRetRecepcaoStub.MdfeCabecMsgE cabecMsg = getHeader(tConsReciMDFe);

			MDFeRetRecepcaoStub.MdfeDadosMsg dadosMsg = new MDFeRetRecepcaoStub.MdfeDadosMsg();

			String consReciMDFe = Apoio.marshall(tConsReciMDFe, true);
			// Round trip: the string is parsed, its root may get an xmlns attribute, then it is
			// serialized and parsed again by createOMElement for the body.
			OMElement omeAux = setXmlNsMDFe(consReciMDFe);
			consReciMDFe = omeAux.toString();
			// The serialized request is logged only when the static Apoio.debug flag is on,
			// whatever the logger's own level is.
			if (Apoio.debug) {
				LOG.debug(consReciMDFe);
			}
			OMElement extra = Apoio.createOMElement(consReciMDFe);
			dadosMsg.setExtraElement(extra);

			MDFeRetRecepcaoStub.MdfeRetRecepcaoResult result = retRecepcaoStub.mdfeRetRecepcao(dadosMsg, cabecMsg);

			seguranca.removerTrust();
			OMElement ome = result.getOMElement(null, null);
			Element el = XMLUtils.toDOM(ome);
			Node node = el.getFirstChild();
			// The reply's root loses its default namespace declaration before unmarshalling; the
			// cast to Retorno is unchecked, so a wrong type shows up only at the caller.
			retConsReciMDFe = (Retorno) Apoio.unmarshall(retConsReciMDFe, setXmlNsRetMDFe(Apoio.nodeToString(node)));
		} catch (KeyStoreException ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		} catch (IOException ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		} catch (NoSuchAlgorithmException ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		} catch (CertificateException ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		} catch (XMLStreamException ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		} catch (JAXBException ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		} catch (Exception ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		}

		return retConsReciMDFe;

	}

	protected MDFeRetRecepcaoStub.MdfeCabecMsgE getHeader(Envio e) {
		MDFeRetRecepcaoStub.MdfeCabecMsgE mdfeCabecMsgEStub = new MDFeRetRecepcaoStub.MdfeCabecMsgE();
		MDFeRetRecepcaoStub.MdfeCabecMsg cabec = new MDFeRetRecepcaoStub.MdfeCabecMsg();
		cabec.setCUF(getCUF());
		cabec.setVersaoDados(getVersao(e));
		mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);
		return mdfeCabecMsgEStub;
	}

	/**
	 * Only a root named consReciMDFe gets the attribute; any other root is returned as parsed.
	 * Malformed XML throws XMLStreamException, which consultar wraps.
	 */
	private OMElement setXmlNsMDFe(String enviMDFeS) throws XMLStreamException {
		OMElement omeAux = AXIOMUtil.stringToOM(enviMDFeS);
		if (omeAux.getLocalName().equals("consReciMDFe")) {
			omeAux.addAttribute("xmlns", "http://www.portalfiscal.inf.br/mdfe", null);
		}
		return omeAux;
	}

	/**
	 * replaceFirst takes a regular expression and changes only the first match: the first
	 * retConsReciMDFe start tag carrying exactly that double-quoted declaration loses it, and a
	 * reply without it comes back unchanged.
	 */
	private String setXmlNsRetMDFe(String enviMDFeS) throws XMLStreamException {
		enviMDFeS = enviMDFeS.replaceFirst("retConsReciMDFe xmlns=\"http://www.portalfiscal.inf.br/mdfe\"",
				"retConsReciMDFe");
		return enviMDFeS;
	}
}
