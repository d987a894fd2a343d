/*
 * Marshals a request object, sends it through the generated stub to one of two configured
 * endpoints and unmarshals the reply into the caller's response object. Subclasses store the
 * homologation and production addresses through the package-private setters, and setStUtilizacao
 * can pin one of them. consultar then picks the endpoint, sets up Seguranca for it, builds the
 * header with getHeader, puts the request in the body and parses the first child of the result.
 */
package br.com.selsario.gwmdfe.retrecepcao.imp;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.retrecepcao.RetRecepcao;

import java.io.IOException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.util.XMLUtils;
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

	/**
	 * Package-private, so only classes in this package, such as RetRecepcaoSvRS, can set the
	 * addresses.
	 */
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
	 * Only one call runs at a time per instance. On any exception the error is printed and
	 * thrown again as IllegalStateException.
	 */
	@Override
	public synchronized Retorno consultar(Envio tConsReciMDFe, Retorno retConsReciMDFe, Token token,
			boolean isHomologacao) {

		try {
			// stUtilizacao 'H' or 'P' overrides the requested environment
			String endPoint = (isHomologacao ? getHomologacao() : getProducao());
			// Example: with stUtilizacao 'P' and isHomologacao true the call still goes to
			// producao; any other character, including the default, keeps the flag's choice.
			switch (stUtilizacao) {
			case 'H':
				endPoint = homologacao;
				break;
			case 'P':
				endPoint = producao;
				break;
			}
			// Seguranca gets the token and is pointed at the chosen endpoint before the stub is
			// created; removerTrust runs once the stub call has returned.
			Seguranca seguranca = new Seguranca(token);
			seguranca.autenticar(endPoint);
			MDFeRetRecepcaoStub retRecepcaoStub = new MDFeRetRecepcaoStub(endPoint);
			MDFeRetRecepcaoStub.MdfeCabecMsgE cabecMsg = getHeader(tConsReciMDFe);

			MDFeRetRecepcaoStub.MdfeDadosMsg dadosMsg = new MDFeRetRecepcaoStub.MdfeDadosMsg();

			// The marshalled request is parsed into an OMElement and sent as the body's extra
			// element.
			String consReciMDFe = Apoio.marshall(tConsReciMDFe, true);
			OMElement extra = Apoio.createOMElement(consReciMDFe);
			dadosMsg.setExtraElement(extra);

			MDFeRetRecepcaoStub.MdfeRetRecepcaoResult result = retRecepcaoStub.mdfeRetRecepcao(dadosMsg, cabecMsg);

			seguranca.removerTrust();
			OMElement ome = result.getOMElement(null, null);
			Element el = XMLUtils.toDOM(ome);
			// The first child of the result element holds the reply document that is unmarshalled.
			Node node = el.getFirstChild();
			System.out.println("RetRecepcao: " + Apoio.nodeToString(node));
			String xml = Apoio.nodeToString(node);
			System.out.println("RetRecepcao xml: " + Apoio.nodeToString(node));
			// The cast to Retorno is unchecked under erasure, so a mismatched type fails only
			// where the caller uses the result.
			retConsReciMDFe = (Retorno) Apoio.unmarshall(retConsReciMDFe, xml);
		} catch (KeyStoreException ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			throw new IllegalStateException(ex);
		} catch (IOException ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			throw new IllegalStateException(ex);
		} catch (NoSuchAlgorithmException ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			throw new IllegalStateException(ex);
		} catch (CertificateException ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			throw new IllegalStateException(ex);
		} catch (XMLStreamException ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			throw new IllegalStateException(ex);
		} catch (JAXBException ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			throw new IllegalStateException(ex);
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			throw new IllegalStateException(ex);
		}

		return retConsReciMDFe;

	}

	/**
	 * Builds the SOAP header from getCUF() and from the version getVersao reads off the request;
	 * subclasses may override it.
	 */
	protected MDFeRetRecepcaoStub.MdfeCabecMsgE getHeader(Envio e) {
		MDFeRetRecepcaoStub.MdfeCabecMsgE mdfeCabecMsgEStub = new MDFeRetRecepcaoStub.MdfeCabecMsgE();
		MDFeRetRecepcaoStub.MdfeCabecMsg cabec = new MDFeRetRecepcaoStub.MdfeCabecMsg();
		cabec.setCUF(getCUF());
		cabec.setVersaoDados(getVersao(e));
		mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);
		return mdfeCabecMsgEStub;
	}
}
