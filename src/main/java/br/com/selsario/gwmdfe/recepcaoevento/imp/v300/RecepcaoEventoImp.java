/*
 * Sends a signed event message of type Envio over TLSv1.2 to a SOAP event-reception service and
 * parses the answer into a Retorno, returning both in a RetornoRecepcao with the signed XML.
 * Before signing, an eventoMDFe root gets a default namespace declaration. Before unmarshalling,
 * that declaration is stripped from the first retEventoMDFe and eventoMDFe start tags, so the
 * signed message and the reply both pass through setXmlNsMDFe and setXmlNsRetEventoMDFe in that
 * order. assinarTEventoMDFe applies the same steps without sending, and also validates the signed
 * XML against a schema file. Every failure is logged through log4j before it is rethrown.
 */
package br.com.selsario.gwmdfe.recepcaoevento.imp.v300;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.eutil.ValidadorXML;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Assinadora;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.exceptions.NaoSuportadoException;
import br.com.selsario.gwmdfe.exceptions.SchemaXmlException;
import br.com.selsario.gwmdfe.recepcaoevento.v300.RecepcaoEvento;
import br.com.selsario.gwmdfe.retrecepcao.v300.RetornoRecepcao;

import java.io.IOException;
import java.rmi.RemoteException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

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
 * @param <Envio>
 * @param <Retorno>
 * @see Imp
 * @see RecepcaoEvento
 */
public abstract class RecepcaoEventoImp<Envio, Retorno> extends Imp<Envio> implements RecepcaoEvento<Envio, Retorno> {

    private String homologacao;
    /**
     * Production endpoint; like homologacao, it stays null until a subclass calls its setter.
     */
    private String producao;
    /**
     * 'H' or 'P' overrides the isHomologacao argument in enviar; any other value leaves the
     * argument in charge.
     */
    private char stUtilizacao;
    private static final Logger LOG = LogManager.getLogger(RecepcaoEventoImp.class);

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
     * Signs the message as marshalled, with no namespace adjustment, and returns the object
     * unmarshalled from the signed XML.
     */
    @Override
    public Envio assinarTEnviMDFe(Token token, Envio tEnviMDFe) throws JAXBException, Exception {
        Assinadora assinadora = new Assinadora(token);
        String raizAssinada = assinadora.assinarEnviEvento(Apoio.marshall(tEnviMDFe, true));
        tEnviMDFe = (Envio) Apoio.unmarshall(tEnviMDFe, raizAssinada);
        return tEnviMDFe;
    }

    /**
     * Every exception is logged. RemoteException and CampoObrigatorioException reach the caller
     * as they are, and any other failure as a RemoteException.
     */
    @Override
    public RetornoRecepcao<Envio, Retorno> enviar(Envio tEnviMDFe, Retorno retEnviMDFe, Token token, boolean isHomologacao) throws CampoObrigatorioException, NaoSuportadoException, RemoteException {
        RetornoRecepcao<Envio, Retorno> retorno = null;
        String raizAssinada = null;

        try {
            // The switch below overrides this default; for example, stUtilizacao 'H' selects
            // homologation even when isHomologacao is false.
            String endPoint = isHomologacao ? getHomologacao() : getProducao();
            switch (stUtilizacao) {
                case 'H':
                    endPoint = this.homologacao;
                    break;
                case 'P':
                    endPoint = this.producao;
                    break;
            }
            // The security helper is built with TLSv1.2 as the protocol for the connection that
            // autenticar prepares.
            Seguranca seguranca = new Seguranca(token, "TLSv1.2");
            seguranca.autenticar(endPoint);
            String enviMDFeS = Apoio.marshall(tEnviMDFe, true);
            // The namespace is added before signing, and the element is serialised again, so the
            // signature covers the XML that includes the declaration.
            OMElement omeAux = setXmlNsMDFe(enviMDFeS);
            enviMDFeS = omeAux.toString();

            MDFeRecepcaoEventoStub recepcao = new MDFeRecepcaoEventoStub(endPoint);

            MDFeRecepcaoEventoStub.MdfeCabecMsgE cabecMsg = this.getHeader(tEnviMDFe);
            MDFeRecepcaoEventoStub.MdfeDadosMsg dadosMsg = new MDFeRecepcaoEventoStub.MdfeDadosMsg();

            if (Apoio.debug) {
                LOG.debug("-------------/n \n" + enviMDFeS);
            }

            Assinadora assinadora = new Assinadora(token);
            // raizAssinada is kept outside the try so it can be stored in the result once the try
            // completes.
            raizAssinada = assinadora.assinarEnviEvento(enviMDFeS);

            // The signed XML becomes the request body of the stub's data message.
            OMElement extra = Apoio.createOMElement(raizAssinada);

            dadosMsg.setExtraElement(extra);
            MDFeRecepcaoEventoStub.MdfeRecepcaoEventoResult result = recepcao.mdfeRecepcaoEvento(dadosMsg, cabecMsg);

            // This runs only after the call returns; a throwing call skips it and goes to the
            // catch blocks.
            seguranca.removerTrust();

            /**
             * Processando o retorno do WebService
             */
            OMElement ome = result.getOMElement(null, null);
            // The first child of the reply element, once converted to DOM, is the node that
            // becomes the Retorno.
            Element el = XMLUtils.toDOM(ome);
            Node node = el.getFirstChild();

            // The namespace is removed from the signed XML before it is unmarshalled back into an
            // Envio, and the same is done for the reply text below.
            tEnviMDFe = (Envio) Apoio.unmarshall(tEnviMDFe, setXmlNsRetEventoMDFe(raizAssinada));
            retEnviMDFe = (Retorno) Apoio.unmarshall(retEnviMDFe, setXmlNsRetEventoMDFe(Apoio.nodeToString(node)));
        } catch (java.rmi.RemoteException ex) {
            LOG.error(ex, ex);
            throw ex;
        } catch (KeyStoreException ex) {
            // Each checked failure from here down is logged and wrapped in a RemoteException that
            // keeps the message and the cause.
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
        retorno = new RetornoRecepcao<Envio, Retorno>(tEnviMDFe, retEnviMDFe);
        retorno.setRaizAssinada(raizAssinada);
        return retorno;
    }

    protected MDFeRecepcaoEventoStub.MdfeCabecMsgE getHeader(Envio e) {
        MDFeRecepcaoEventoStub.MdfeCabecMsgE mdfeCabecMsgEStub = new MDFeRecepcaoEventoStub.MdfeCabecMsgE();
        MDFeRecepcaoEventoStub.MdfeCabecMsg cabec = new MDFeRecepcaoEventoStub.MdfeCabecMsg();

        cabec.setCUF(this.getCUF());
        cabec.setVersaoDados(getVersao(e));
        mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);
        return mdfeCabecMsgEStub;
    }

    /**
     * replaceFirst changes one occurrence per pattern. Example: given an input starting with a
     * retEventoMDFe tag that declares the namespace, the first call strips that declaration, and
     * the second then removes it only from a later eventoMDFe start tag, if one exists. Later
     * matches and other elements keep their declarations.
     */
    private String setXmlNsRetEventoMDFe(String retEventoMDFe) throws XMLStreamException {
        // Alterar mensagem de retorno caso ela possua xmlns
        retEventoMDFe = retEventoMDFe.replaceFirst("retEventoMDFe xmlns=\"http://www.portalfiscal.inf.br/mdfe\"", "retEventoMDFe");
        retEventoMDFe = retEventoMDFe.replaceFirst("eventoMDFe xmlns=\"http://www.portalfiscal.inf.br/mdfe\"", "eventoMDFe");
        return retEventoMDFe;
    }

    /**
     * The string is parsed into an OMElement. A root whose local name is eventoMDFe gets an
     * unqualified xmlns attribute; any other root comes back parsed but unchanged.
     */
    private OMElement setXmlNsMDFe(String enviMDFeS) throws XMLStreamException {
        // Adiciona xmlns à mensagem de envio caso a raiz seja eventoMDFe
        OMElement omeAux = AXIOMUtil.stringToOM(enviMDFeS);
        if (omeAux.getLocalName().equals("eventoMDFe")) {
            omeAux.addAttribute("xmlns", "http://www.portalfiscal.inf.br/mdfe", null);
        }
        return omeAux;
    }

    /**
     * Steps run in this order: marshal, add the namespace, sign, validate the signed XML against
     * the schema at caminhoEnvio, strip the namespace, then unmarshal. Validation therefore sees
     * the XML that carries the declaration. An empty erro string means the XML passed validation.
     */
    @Override
    public Envio assinarTEventoMDFe(Token token, Envio tEvento, String caminhoEnvio) throws JAXBException, Exception, CampoObrigatorioException {

        Assinadora assinadora = new Assinadora(token);
        String enviEvento = Apoio.marshall(tEvento, true);
        OMElement omeAux = setXmlNsMDFe(enviEvento);
        enviEvento = omeAux.toString();
        String raizAssinada = assinadora.assinarEnviEvento(enviEvento);
        ValidadorXML validadorXML = new ValidadorXML();
        String erro = validadorXML.validarXML(caminhoEnvio, raizAssinada);
        raizAssinada = setXmlNsRetEventoMDFe(raizAssinada);
        tEvento = (Envio) Apoio.unmarshall(tEvento, raizAssinada);
        // The error is thrown only after unmarshalling, so the exception carries the signed XML
        // with the namespace already removed.
        if (!erro.equals("")) {
            // lança a exceção levando o xml já assinado e alterado
            throw new SchemaXmlException("", erro, raizAssinada);
        }
        // Returned only when validation produced no error text.
        return tEvento;
    }
}
