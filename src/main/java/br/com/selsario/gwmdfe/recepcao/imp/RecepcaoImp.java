/*
 * Sends a document object to an MDF-e reception SOAP endpoint and returns both the sent object and
 * the reply as typed objects. enviar picks the endpoint from the homologacao and producao fields,
 * letting stUtilizacao override its isHomologacao flag. It then validates the object, marshals it,
 * passes the XML through Assinadora, posts it with MDFeRecepcaoStub and a header from getHeader,
 * and unmarshals the sent root and the reply. Subclasses must fill both endpoint fields before
 * enviar runs. CampoObrigatorioException and RemoteException are rethrown as they are, and every
 * other exception raised inside enviar is logged and wrapped in a RemoteException.
 */
package br.com.selsario.gwmdfe.recepcao.imp;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Assinadora;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.exceptions.NaoSuportadoException;
import br.com.selsario.gwmdfe.recepcao.Recepcao;
import br.com.selsario.gwmdfe.retrecepcao.RetornoRecepcao;
import br.com.selsario.gwmdfe.validacao.ErroValidacao;
import br.com.selsario.gwmdfe.validacao.Validavel;

import java.io.IOException;
import java.rmi.RemoteException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.security.cert.CertificateException;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMElement;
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

    /**
     * Endpoint URLs for the two targets, filled by subclasses through the package-private setters
     * below.
     */
    private String homologacao;
    private String producao;
    /**
     * Mode flag: 'H' forces the homologacao endpoint and 'P' the producao endpoint in enviar,
     * overriding its isHomologacao argument; any other value, including the default '\0', leaves
     * the argument in charge.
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
     * Marshals the object, passes the text to assinarEnviMDFe and unmarshals the returned root, so
     * the result reflects the XML that Assinadora produced rather than the argument as given.
     */
    @Override
    public Envio assinarTEnviMDFe(Token token, Envio tEnviMDFe) throws JAXBException, Exception {
        Assinadora assinadora = new Assinadora(token);
        String raizAssinada = assinadora.assinarEnviMDFe(Apoio.marshall(tEnviMDFe, true));
        tEnviMDFe = (Envio) Apoio.unmarshall(tEnviMDFe, raizAssinada);
        return tEnviMDFe;
    }

    @Override
    public RetornoRecepcao<Envio, Retorno> enviar(Envio tEnviMDFe, Retorno retEnviMDFe, Token token, boolean isHomologacao)
            throws CampoObrigatorioException, NaoSuportadoException, RemoteException {
        RetornoRecepcao retorno = null;
        String raizAssinada = null;
        try {
            // Example: isHomologacao true with stUtilizacao 'P' still posts to producao, because
            // the switch below runs after this default.
            String endPoint = isHomologacao ? getHomologacao() : getProducao();
            switch(stUtilizacao){
            	case 'H':
            		endPoint = homologacao; 
            		break;
            	case 'P':
            		endPoint = producao; 
            		break;            		
            }
            
            // Seguranca is prepared for this endpoint before any request goes out; removerTrust is
            // called once the reply has been received.
            Seguranca seguranca = new Seguranca(token);
            seguranca.autenticar(endPoint);
            MDFeRecepcaoStub recepcao = new MDFeRecepcaoStub(endPoint);
            MDFeRecepcaoStub.MdfeCabecMsgE cabecMsg = getHeader(tEnviMDFe);
            MDFeRecepcaoStub.MdfeDadosMsg dadosMsg = new MDFeRecepcaoStub.MdfeDadosMsg();
            StringBuilder errosRetorno = new StringBuilder();
            // Validation errors are concatenated through toString; an empty result means the
            // object passed, and any text aborts with CampoObrigatorioException before
            // marshalling.
            List<ErroValidacao> erros = tEnviMDFe.validar();
            for (ErroValidacao erroValidacao : erros) {
                errosRetorno.append(erroValidacao.toString());
            }
            if (!errosRetorno.toString().equals("")) {
                throw new CampoObrigatorioException(errosRetorno);
            }
            String enviMDFeS = Apoio.marshall(tEnviMDFe, true);
            Assinadora assinadora = new Assinadora(token);
            raizAssinada = assinadora.assinarEnviMDFe(enviMDFeS);
            LOG.info("-------------/n \n" + enviMDFeS);
            // The string returned by assinarEnviMDFe becomes the body's extra element, so what is
            // posted is raizAssinada and not enviMDFeS.
            OMElement extra = Apoio.createOMElement(raizAssinada);
            dadosMsg.setExtraElement(extra);
            recepcao.setExibirEnvelope(false);
            MDFeRecepcaoStub.MdfeRecepcaoLoteResult result = recepcao.mdfeRecepcaoLote(dadosMsg, cabecMsg);
            seguranca.removerTrust();
            // The first DOM child of the result element is taken as the reply document and
            // unmarshalled into retEnviMDFe, while the posted root is unmarshalled into tEnviMDFe.
            OMElement ome = result.getOMElement(null, null);
            Element el = XMLUtils.toDOM(ome);
            Node node = el.getFirstChild();
            tEnviMDFe = (Envio) Apoio.unmarshall(tEnviMDFe, raizAssinada);
            retEnviMDFe = (Retorno) Apoio.unmarshall(retEnviMDFe, Apoio.nodeToString(node));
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
            throw ex;
        } catch (Exception ex) {
            LOG.error(ex, ex);
            throw new RemoteException(ex.getMessage(), ex);
        }
        // raizAssinada travels with the parsed objects so the caller keeps the exact XML string
        // that was posted.
        retorno = new RetornoRecepcao<>(tEnviMDFe, retEnviMDFe);
        retorno.setRaizAssinada(raizAssinada);
        return retorno;
    }

    /**
     * The header carries getCUF() and the version from getVersao(e); subclasses may override it to
     * change either.
     */
    protected MDFeRecepcaoStub.MdfeCabecMsgE getHeader(Envio e) {
        MDFeRecepcaoStub.MdfeCabecMsgE mdfeCabecMsgEStub = new MDFeRecepcaoStub.MdfeCabecMsgE();
        MDFeRecepcaoStub.MdfeCabecMsg cabec = new MDFeRecepcaoStub.MdfeCabecMsg();
        cabec.setCUF(getCUF());
        cabec.setVersaoDados(getVersao(e));
        mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);
        return mdfeCabecMsgEStub;
    }
}
