/*
 * Follows the same consultation flow as the unversioned implementation, but asks Seguranca for
 * TLSv1.2 and adjusts the XML namespace in both directions. Before sending, the marshalled request
 * gains an xmlns attribute when its root is consMDFeNaoEnc. After receiving, the first
 * retConsMDFeNaoEnc namespace declaration is stripped from the reply text before unmarshalling.
 * Endpoint choice, header building and exception wrapping match the other implementation.
 */
package br.com.selsario.gwmdfe.consultanaoenc.imp.v300;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.consultanaoenc.v300.ConsultaNaoEnc;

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

public abstract class ConsultaNaoEncImp<Envio, Retorno> extends Imp<Envio> implements ConsultaNaoEnc<Envio, Retorno> {
	
	private String homologacao;
	private String producao;
	private char stUtilizacao;
	
	private static final Logger LOG = LogManager.getLogger(ConsultaNaoEncImp.class);
	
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

	@Override
	public Retorno consultar(Envio consMDFeNaoEnc, Retorno retConsMDFeNaoEnc, Token token, boolean isHomologacao) {
		try {

			// Unlike the unversioned class, Seguranca here also receives a protocol name alongside
			// the token.
			Seguranca seguranca = new Seguranca(token, "TLSv1.2");

			String endPoint = isHomologacao ? getHomologacao() : getProducao();
			
			// 'H' or 'P' in stUtilizacao overrides the isHomologacao flag; any other value,
			// including the unset default, keeps the flag's choice.
			switch (stUtilizacao) {
			case 'H':
				endPoint = homologacao;
				break;
			case 'P':
				endPoint = producao;
				break;
			}
			
			seguranca.autenticar(endPoint);

			MDFeConsNaoEncStub consultaNaoEncStub = new MDFeConsNaoEncStub(endPoint);

			MDFeConsNaoEncStub.MdfeCabecMsgE cabecMsg = this.getHeader(consMDFeNaoEnc);

			MDFeConsNaoEncStub.MdfeDadosMsg dadosMsg = new MDFeConsNaoEncStub.MdfeDadosMsg();
			
			// The marshalled text is parsed to Axiom, may gain the namespace attribute, and is
			// then serialized again because createOMElement takes a string.
			String consMDFe = Apoio.marshall(consMDFeNaoEnc, true);
			OMElement omeAux = setXmlNsMDFe(consMDFe);
			consMDFe = omeAux.toString();
			
			OMElement extra = Apoio.createOMElement(consMDFe);

			dadosMsg.setExtraElement(extra);

			MDFeConsNaoEncStub.MdfeConsNaoEncResult result = consultaNaoEncStub.mdfeConsNaoEnc(dadosMsg, cabecMsg);
			
			seguranca.removerTrust();

			OMElement ome = result.getOMElement(null, null);
			Element el = XMLUtils.toDOM(ome);
			Node node = el.getFirstChild();
			// Stripping happens on the serialized first child, so the unmarshaller sees a root
			// element without the default namespace declaration.
			String xml = setXmlNsRetMDFe(Apoio.nodeToString(node));
			retConsMDFeNaoEnc = (Retorno) Apoio.unmarshall(retConsMDFeNaoEnc, xml);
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
		return retConsMDFeNaoEnc;
	}

	protected MDFeConsNaoEncStub.MdfeCabecMsgE getHeader(Envio envio) {

		MDFeConsNaoEncStub.MdfeCabecMsgE mdfeCabecMsgEStub = new MDFeConsNaoEncStub.MdfeCabecMsgE();

		MDFeConsNaoEncStub.MdfeCabecMsg cabec = new MDFeConsNaoEncStub.MdfeCabecMsg();

		cabec.setCUF(this.getCUF());
		cabec.setVersaoDados(this.getVersao(envio));

		mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);

		return mdfeCabecMsgEStub;
	}
	
	/**
	 * Only a root whose local name is consMDFeNaoEnc is changed, with the attribute added without
	 * a namespace; any other root passes through untouched.
	 */
	private OMElement setXmlNsMDFe(String enviMDFeS) throws XMLStreamException {
		OMElement omeAux = AXIOMUtil.stringToOM(enviMDFeS);
		if (omeAux.getLocalName().equals("consMDFeNaoEnc")) 
			omeAux.addAttribute("xmlns", "http://www.portalfiscal.inf.br/mdfe", null);
		
		return omeAux;
	}
	
	/**
	 * replaceFirst removes only the first match, for example an opening retConsMDFeNaoEnc tag
	 * followed by exactly that xmlns declaration keeps its other attributes but loses the
	 * declaration; text without that exact spelling and spacing comes back unchanged.
	 */
	private String setXmlNsRetMDFe(String enviMDFeS) throws XMLStreamException {
		return enviMDFeS.replaceFirst("retConsMDFeNaoEnc xmlns=\"http://www.portalfiscal.inf.br/mdfe\"", "retConsMDFeNaoEnc");
	}
	
}
