/*
 * Implements the v3.00 reception send path, plus a four-argument assinarTEnviMDFe that
 * schema-checks instead of sending. For a TEnviMDFe, both paths may first add a QR code supplement
 * built from the link fields and stUtilizacao. setXmlNsMDFe adds explicit mdfe namespace
 * attributes to the marshalled XML before it goes through Assinadora, and setXmlNsRetMDFe strips
 * those declarations from text before it is unmarshalled. Subclasses must fill the endpoint and QR
 * link fields before use, as RecepcaoSvRS does in its constructor.
 */
package br.com.selsario.gwmdfe.recepcao.imp.v300;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.eutil.ValidadorXML;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Assinadora;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.exceptions.NaoSuportadoException;
import br.com.selsario.gwmdfe.exceptions.SchemaXmlException;
import br.com.selsario.gwmdfe.jaxb.v300.TEnviMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TMDFe;
import br.com.selsario.gwmdfe.jaxb.v300.TRetEnviMDFe;
import br.com.selsario.gwmdfe.recepcao.v300.Recepcao;
import br.com.selsario.gwmdfe.retrecepcao.v300.RetornoRecepcao;
import br.com.selsario.gwmdfe.validacao.ErroValidacao;
import br.com.selsario.gwmdfe.validacao.Validavel;

import java.io.IOException;
import java.rmi.RemoteException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import javax.security.cert.CertificateException;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.util.AXIOMUtil;
import org.apache.axis2.util.XMLUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *
 * @param <Envio> tipo de objeto usado para realizar a solicitacao
 * @param <Retorno> tipo de objeto usado para receber o retorno
 */
public abstract class RecepcaoImp<Envio extends Validavel, Retorno> extends Imp<Envio> implements Recepcao<Envio, Retorno> {

	private static final Logger LOG = LogManager.getLogger(RecepcaoImp.class);

	private String homologacao;
	private String producao;
	/**
	 * Mode flag: 'H' or 'P' overrides the isHomologacao argument of enviar and also picks the QR
	 * link and tpAmb value; any other value disables QR generation.
	 */
	private char stUtilizacao;
	/**
	 * QR code base URLs; both must be non-null for any QR code to be generated, whichever mode is
	 * active.
	 */
	private String linkQrCodeHomologacao;
	private String linkQrCodeProducao;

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
	public Envio assinarTEnviMDFe(Token token, Envio tEnviMDFe) throws JAXBException, Exception {
		Assinadora assinadora = new Assinadora(token);
		String raizAssinada = assinadora.assinarEnviMDFe(Apoio.marshall(tEnviMDFe, true));
		LOG.debug(raizAssinada);
		tEnviMDFe = (Envio) Apoio.unmarshall(tEnviMDFe, raizAssinada);
		return tEnviMDFe;
	}

	@Override
	public RetornoRecepcao<Envio, Retorno> enviar(Envio tEnviMDFe, TRetEnviMDFe retEnviMDFe, Token token, boolean isHomologacao)
			throws CampoObrigatorioException, NaoSuportadoException, RemoteException {
		RetornoRecepcao retorno = null;
		String raizAssinada = null;
		try {
			// Example: isHomologacao false with stUtilizacao 'H' posts to homologacao, because the
			// switch overrides this default.
			String endPoint = isHomologacao ? getHomologacao() : getProducao();
			switch (stUtilizacao) {
			case 'H':
				endPoint = homologacao;
				break;
			case 'P':
				endPoint = producao;
				break;
			}

			// Only TEnviMDFe instances get a QR code; other Envio types go straight on to
			// authentication.
			if (tEnviMDFe instanceof TEnviMDFe) {

				TEnviMDFe t = (TEnviMDFe) tEnviMDFe;
				TMDFe mdfe = t.getMDFe();

				// This path replaces any existing InfMDFeSupl, so a QR code set earlier is rebuilt
				// from the current Id; the four-argument assinarTEnviMDFe keeps an existing one.
				if ((stUtilizacao == 'H' || stUtilizacao == 'P') && linkQrCodeHomologacao != null && linkQrCodeProducao != null) {

					mdfe.setInfMDFeSupl(new TMDFe.InfMDFeSupl());
					// Drops the first four characters of the Id. For example, link L, stUtilizacao
					// 'H' and Id "XXXX1234" give "L?chMDFe=1234&tpAmb=2". An Id shorter than four
					// characters throws.
					mdfe.getInfMDFeSupl().setQrCodMDFe((stUtilizacao == 'H' ? linkQrCodeHomologacao : linkQrCodeProducao) + "?chMDFe=" + mdfe.getInfMDFe().getId().substring(4) + "&tpAmb=" + (stUtilizacao == 'H' ? '2' : '1'));
				}

			}

			// Seguranca receives "TLSv1.2" with the token and is prepared for the endpoint before
			// the stub is created.
			Seguranca seguranca = new Seguranca(token, "TLSv1.2");
			seguranca.autenticar(endPoint);
			MDFeRecepcaoStub recepcao = new MDFeRecepcaoStub(endPoint);
			MDFeRecepcaoStub.MdfeCabecMsgE cabecMsg = getHeader(tEnviMDFe);
			MDFeRecepcaoStub.MdfeDadosMsg dadosMsg = new MDFeRecepcaoStub.MdfeDadosMsg();
			StringBuilder errosRetorno = new StringBuilder();
			// Validation runs after the QR step, so validar sees the new InfMDFeSupl; any error
			// text aborts before marshalling.
			List<ErroValidacao> erros = tEnviMDFe.validar();
			for (ErroValidacao erroValidacao : erros) {
				errosRetorno.append(erroValidacao.toString());
			}
			if (!errosRetorno.toString().equals("")) {
				throw new CampoObrigatorioException(errosRetorno);
			}
			String enviMDFeS = Apoio.marshall(tEnviMDFe, true);

			// Namespace attributes are added to the marshalled text before it goes through
			// Assinadora, so the posted and returned raizAssinada carries them on enviMDFe and
			// MDFe.
			OMElement omeAux = setXmlNsMDFe(enviMDFeS);
			enviMDFeS = omeAux.toString();

			Assinadora assinadora = new Assinadora(token);
			raizAssinada = assinadora.assinarEnviMDFe(enviMDFeS);
			LOG.info("-------------/n raizAssinadaMDFe \n" + raizAssinada);
			OMElement extra = Apoio.createOMElement(raizAssinada);
			dadosMsg.setExtraElement(extra);
			recepcao.setExibirEnvelope(false);
			MDFeRecepcaoStub.MdfeRecepcaoLoteResult result = recepcao.mdfeRecepcaoLote(dadosMsg, cabecMsg);
			seguranca.removerTrust();
			OMElement ome = result.getOMElement(null, null);
			Element el = XMLUtils.toDOM(ome);
			Node node = el.getFirstChild();
			// Both the posted root and the reply lose their matching xmlns declarations before
			// unmarshalling, through setXmlNsRetMDFe.
			tEnviMDFe = (Envio) Apoio.unmarshall(tEnviMDFe, setXmlNsRetMDFe(raizAssinada));
			String xml = setXmlNsRetMDFe(Apoio.nodeToString(node));
			retEnviMDFe = (TRetEnviMDFe) Apoio.unmarshall(retEnviMDFe, xml);
		} catch (RemoteException ex) {
			LOG.error(ex, ex);
			throw ex;
		} catch (KeyStoreException ex) {
			LOG.error(ex, ex);
			throw new RemoteException(ex.getMessage(), ex);
		} catch (IOException ex) {
			LOG.error(ex, ex);
			throw new RemoteException(ex.getMessage(), ex);
		} catch (NoSuchAlgorithmException ex) {
			LOG.error(ex, ex);
			throw new RemoteException(ex.getMessage(), ex);
		} catch (CertificateException ex) {
			LOG.error(ex, ex);
			throw new RemoteException(ex.getMessage(), ex);
		} catch (XMLStreamException ex) {
			LOG.error(ex, ex);
			throw new RemoteException(ex.getMessage(), ex);
		} catch (JAXBException ex) {
			LOG.error(ex, ex);
			throw new RemoteException(ex.getMessage(), ex);
		} catch (CampoObrigatorioException ex) {
			LOG.error(ex, ex);
			throw ex;
		} catch (Exception ex) {
			LOG.error(ex, ex);
			throw new RemoteException(ex.getMessage(), ex);
		}
		retorno = new RetornoRecepcao<>(tEnviMDFe, retEnviMDFe);
		retorno.setRaizAssinada(raizAssinada);
		return retorno;
	}

	/**
	 * The header carries getCUF() and the version from getVersao(e); subclasses may override it.
	 */
	protected MDFeRecepcaoStub.MdfeCabecMsgE getHeader(Envio e) {
		MDFeRecepcaoStub.MdfeCabecMsgE mdfeCabecMsgEStub = new MDFeRecepcaoStub.MdfeCabecMsgE();
		MDFeRecepcaoStub.MdfeCabecMsg cabec = new MDFeRecepcaoStub.MdfeCabecMsg();
		cabec.setCUF(getCUF());
		cabec.setVersaoDados(getVersao(e));
		mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);
		return mdfeCabecMsgEStub;
	}

	/**
	 * Parses the text with AXIOM and adds an attribute named xmlns with the mdfe namespace to the
	 * root, but only when its local name is enviMDFe, and to each direct child named MDFe.
	 * Example: <enviMDFe><MDFe>… comes out as <enviMDFe xmlns="…"><MDFe xmlns="…">…; a root with
	 * another name gets nothing, though its MDFe children still do.
	 */
	private OMElement setXmlNsMDFe(String enviMDFeS) throws XMLStreamException {

		OMElement omeAux = AXIOMUtil.stringToOM(enviMDFeS);
		if (omeAux.getLocalName().equals("enviMDFe")) {
			omeAux.addAttribute("xmlns", "http://www.portalfiscal.inf.br/mdfe", null);
		}

		@SuppressWarnings("unchecked")
		Iterator<OMElement> children = omeAux.getChildrenWithLocalName("MDFe");

		while (children.hasNext()) {

			OMElement omElement = children.next();

			if (omElement != null && "MDFe".equals(omElement.getLocalName())) {
				omElement.addAttribute("xmlns", "http://www.portalfiscal.inf.br/mdfe", null);
			}
		}

		return omeAux;

	}

	/**
	 * Textual removal of the namespace declaration, each replaceFirst touching only the first
	 * match of its pattern. The order matters because the MDFe pattern also matches inside
	 * "enviMDFe xmlns=…" and "retEnviMDFe xmlns=…", so the longer patterns run first. Example:
	 * <enviMDFe xmlns="…"><MDFe xmlns="…"> loses the enviMDFe declaration in the second step and
	 * the MDFe declaration in the third.
	 */
	private String setXmlNsRetMDFe(String enviMDFeS) throws XMLStreamException {

		enviMDFeS = enviMDFeS.replaceFirst("retEnviMDFe xmlns=\"http://www.portalfiscal.inf.br/mdfe\"", "retEnviMDFe");
		enviMDFeS = enviMDFeS.replaceFirst("enviMDFe xmlns=\"http://www.portalfiscal.inf.br/mdfe\"", "enviMDFe");
		enviMDFeS = enviMDFeS.replaceFirst("MDFe xmlns=\"http://www.portalfiscal.inf.br/mdfe\"", "MDFe");

		return enviMDFeS;
	}

	/**
	 * Prepares the document without sending it. It adds the QR code only if InfMDFeSupl is still
	 * null, validates, then namespaces the XML and passes it through Assinadora like enviar. The
	 * result is checked against the schema at caminhoEnvio and, only if that passes, the modal
	 * fragment is checked against caminhoModal. Any validator message throws SchemaXmlException
	 * carrying raizAssinada.
	 */
	@Override
	public Envio assinarTEnviMDFe(Token token, Envio tEnviMDFe, String caminhoEnvio, String caminhoModal) throws JAXBException, Exception, CampoObrigatorioException {
		Assinadora assinadora = new Assinadora(token);

		String modal = "";
		TEnviMDFe mdfe = null;
		String erro = "";

		if (tEnviMDFe instanceof TEnviMDFe) {
			TEnviMDFe t = (TEnviMDFe) tEnviMDFe;
			TMDFe mdfe1 = t.getMDFe();

			if ((stUtilizacao == 'H' || stUtilizacao == 'P') && linkQrCodeHomologacao != null && linkQrCodeProducao != null && mdfe1.getInfMDFeSupl() == null) {

				mdfe1.setInfMDFeSupl(new TMDFe.InfMDFeSupl());
				mdfe1.getInfMDFeSupl().setQrCodMDFe((stUtilizacao == 'H' ? linkQrCodeHomologacao : linkQrCodeProducao) + "?chMDFe=" + mdfe1.getInfMDFe().getId().substring(4) + "&tpAmb=" + (stUtilizacao == 'H' ? '2' : '1'));
			}

		}

		StringBuilder errosRetorno = new StringBuilder();
		for (ErroValidacao erroValidacao : tEnviMDFe.validar()) {
			errosRetorno.append(erroValidacao.toString());
		}
		// Same rule as enviar: any accumulated error text aborts before marshalling.
		if (errosRetorno.length() > 0) {
			throw new CampoObrigatorioException(errosRetorno);
		}

		OMElement omeAux = setXmlNsMDFe(Apoio.marshall(tEnviMDFe, true));

		String xml = omeAux.toString();

		String raizAssinada = assinadora.assinarEnviMDFe(xml);

		ValidadorXML validadorXML = new ValidadorXML();
		erro = validadorXML.validarXML(caminhoEnvio, raizAssinada);
		// The modal check needs a TEnviMDFe; other Envio types get only the envelope schema check.
		if (erro.equals("") && tEnviMDFe instanceof TEnviMDFe) {
			mdfe = (TEnviMDFe) tEnviMDFe;
			// getAny() of infModal is serialized on its own, so it lacks the enclosing namespace;
			// only the exact start tags <rodo>, <aereo> and <aquav> get it back, and a tag that
			// already has attributes is left unchanged.
			modal = Apoio.nodeToString(mdfe.getMDFe().getInfMDFe().getInfModal().getAny());
			modal = modal.replace("<rodo>", "<rodo xmlns=\"http://www.portalfiscal.inf.br/mdfe\">");
			modal = modal.replace("<aereo>", "<aereo xmlns=\"http://www.portalfiscal.inf.br/mdfe\">");
			modal = modal.replace("<aquav>", "<aquav xmlns=\"http://www.portalfiscal.inf.br/mdfe\">");
			erro = validadorXML.validarXML(caminhoModal, modal);
		}

		// An empty string from validarXML means valid; any other text, from either check, carries
		// the reason.
		if (!erro.equals("")) {
			throw new SchemaXmlException("", erro, raizAssinada);
		}

		raizAssinada = setXmlNsRetMDFe(raizAssinada);
		// The unmarshalling target is a fresh TEnviMDFe rather than the argument, and the
		// declarations were stripped first so the text matches what unmarshall reads.
		tEnviMDFe = (Envio) new TEnviMDFe();

		tEnviMDFe = (Envio) Apoio.unmarshall(tEnviMDFe, raizAssinada);

		return tEnviMDFe;
	}

	public String getLinkQrCodeHomologacao() {
		return linkQrCodeHomologacao;
	}

	/**
	 * Base URL for QR codes in mode 'H'; a null value here or in the production link turns QR
	 * generation off in both modes.
	 */
	public void setLinkQrCodeHomologacao(String linkQrCodeHomologacao) {
		this.linkQrCodeHomologacao = linkQrCodeHomologacao;
	}

	public String getLinkQrCodeProducao() {
		return linkQrCodeProducao;
	}

	public void setLinkQrCodeProducao(String linkQrCodeProducao) {
		this.linkQrCodeProducao = linkQrCodeProducao;
	}

}
