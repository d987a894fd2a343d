/*
 * Sends one consultation request through the generated SOAP stub and turns the reply into the
 * caller's return type. Subclasses must set both endpoint URLs through the package-private setters
 * before consultar runs. When stUtilizacao is 'H' or 'P', it overrides the isHomologacao flag in
 * choosing between those URLs. The SOAP header carries the values from the inherited getCUF and
 * getVersao. Any failure is logged and rethrown as IllegalStateException.
 */
package br.com.selsario.gwmdfe.consultanaoenc.imp;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.consultanaoenc.ConsultaNaoEnc;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.util.XMLUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class ConsultaNaoEncImp<Envio, Retorno> extends Imp<Envio> implements ConsultaNaoEnc<Envio, Retorno> {
	
	private String homologacao;
	private String producao;
	/**
	 * 'H' forces the homologacao URL and 'P' the producao URL; the default char zero or any other
	 * value lets the isHomologacao argument decide.
	 */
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

			Seguranca seguranca = new Seguranca(token);

			String endPoint = isHomologacao ? getHomologacao() : getProducao();
			
			// For example, isHomologacao true with stUtilizacao 'P' ends on producao, while with
			// stUtilizacao unset it stays on homologacao.
			switch (stUtilizacao) {
			case 'H':
				endPoint = homologacao;
				break;
			case 'P':
				endPoint = producao;
				break;
			}
			
			// Authentication runs against the chosen endpoint before the stub is built, and
			// removerTrust is reached only after the service call returns.
			seguranca.autenticar(endPoint);

			MDFeConsNaoEncStub consultaNaoEncStub = new MDFeConsNaoEncStub(endPoint);

			MDFeConsNaoEncStub.MdfeCabecMsgE cabecMsg = this.getHeader(consMDFeNaoEnc);

			MDFeConsNaoEncStub.MdfeDadosMsg dadosMsg = new MDFeConsNaoEncStub.MdfeDadosMsg();
			// The request object is marshalled to XML text and then reparsed into an Axiom element
			// that becomes the body payload.
			OMElement extra = Apoio
					.createOMElement(Apoio.marshall(consMDFeNaoEnc, true));

			dadosMsg.setExtraElement(extra);

			MDFeConsNaoEncStub.MdfeConsNaoEncResult result = consultaNaoEncStub.mdfeConsNaoEnc(dadosMsg, cabecMsg);
			
			seguranca.removerTrust();

			// The reply is converted to DOM, and only its first child node is serialized and
			// unmarshalled into the value returned.
			OMElement ome = result.getOMElement(null, null);
			Element el = XMLUtils.toDOM(ome);
			Node node = el.getFirstChild();

			retConsMDFeNaoEnc = (Retorno) Apoio.unmarshall(retConsMDFeNaoEnc, Apoio.nodeToString(node));
		} catch (KeyStoreException ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		} catch (IOException | NoSuchAlgorithmException | CertificateException
				| XMLStreamException | JAXBException ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		} catch (Exception ex) {
			LOG.error(ex, ex);
			throw new IllegalStateException(ex);
		}
		return retConsMDFeNaoEnc;
	}

	/**
	 * Protected so subclasses can replace the header; this default fills only cUF and versaoDados.
	 */
	protected MDFeConsNaoEncStub.MdfeCabecMsgE getHeader(Envio envio) {

		MDFeConsNaoEncStub.MdfeCabecMsgE mdfeCabecMsgEStub = new MDFeConsNaoEncStub.MdfeCabecMsgE();

		MDFeConsNaoEncStub.MdfeCabecMsg cabec = new MDFeConsNaoEncStub.MdfeCabecMsg();

		cabec.setCUF(this.getCUF());
		cabec.setVersaoDados(this.getVersao(envio));

		mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);

		return mdfeCabecMsgEStub;
	}
	
}
