/*
 * Sends a signed event message of type Envio to a SOAP event-reception service and parses the
 * answer into a Retorno, returning both in a RetornoRecepcao together with the signed XML.
 * Subclasses supply the two endpoint addresses through the package-private setters, and
 * stUtilizacao can force which of them enviar uses. enviar authenticates the token against the
 * endpoint, marshals and signs the message, hands it to MDFeRecepcaoEventoStub with the header
 * built by getHeader, and unmarshals the service's answer. assinarTEnviMDFe runs the signing round
 * trip on its own, without sending anything.
 */
package br.com.selsario.gwmdfe.recepcaoevento.imp;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Assinadora;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.exceptions.NaoSuportadoException;
import br.com.selsario.gwmdfe.recepcaoevento.RecepcaoEvento;
import br.com.selsario.gwmdfe.retrecepcao.RetornoRecepcao;

import java.io.IOException;
import java.rmi.RemoteException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.security.cert.CertificateException;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMElement;
import org.apache.axis2.util.XMLUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 *
 * @param <Envio>
 * @param <Retorno>
 * @see Imp
 * @see RecepcaoEvento
 */
public abstract class RecepcaoEventoImp<Envio, Retorno> extends Imp<Envio> implements RecepcaoEvento<Envio, Retorno> {

    /**
     * Endpoint used when the homologation side is chosen; it stays null until a subclass calls
     * setHomologacao.
     */
    private String homologacao;
    private String producao;
    /**
     * 'H' or 'P' forces the homologation or production endpoint in enviar; any other value,
     * including the char default of zero, leaves the choice to the isHomologacao argument.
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
     * Marshals the message, signs the XML with Assinadora, and returns the result of unmarshalling
     * the signed XML with tEnviMDFe passed as the template.
     */
    @Override
    public Envio assinarTEnviMDFe(Token token, Envio tEnviMDFe) throws JAXBException, Exception{
        Assinadora assinadora = new Assinadora(token);
        String raizAssinada = assinadora.assinarEnviEvento(Apoio.marshall(tEnviMDFe, true));
        tEnviMDFe = (Envio) Apoio.unmarshall(tEnviMDFe, raizAssinada);
        return tEnviMDFe;
    }

    /**
     * Steps run in order: choose the endpoint, authenticate, marshal, sign, send, removerTrust,
     * then unmarshal the reply. RemoteException and CampoObrigatorioException reach the
     * caller as they are, and any other failure is printed and thrown as a RemoteException.
     */
    @Override
    public RetornoRecepcao<Envio, Retorno> enviar(Envio tEnviMDFe, Retorno retEnviMDFe, Token token, boolean isHomologacao) throws CampoObrigatorioException, NaoSuportadoException, RemoteException {
        RetornoRecepcao<Envio, Retorno> retorno = null;
        String raizAssinada = null;

        try {
            // The switch below runs after this default and overrides it; for example,
            // isHomologacao true with stUtilizacao 'P' still sends to the production endpoint.
            String endPoint = isHomologacao ? getHomologacao() : getProducao();
            switch (stUtilizacao) {
                case 'H':
                    endPoint = this.homologacao;
                    break;
                case 'P':
                    endPoint = this.producao;
                    break;
            }
            // Authentication against the endpoint happens before the stub is built, so the call
            // below runs with the token's credentials in place.
            Seguranca seguranca = new Seguranca(token);
            seguranca.autenticar(endPoint);
            String enviMDFeS = Apoio.marshall(tEnviMDFe, true);
            MDFeRecepcaoEventoStub recepcao = new MDFeRecepcaoEventoStub(endPoint);

            // The header carries the inherited cUF and the version read from this message.
            MDFeRecepcaoEventoStub.MdfeCabecMsgE cabecMsg = getHeader(tEnviMDFe);
            MDFeRecepcaoEventoStub.MdfeDadosMsg dadosMsg = new MDFeRecepcaoEventoStub.MdfeDadosMsg();

            if (Apoio.debug) {
                System.out.println("-------------/n \n" + enviMDFeS);
            }

            Assinadora assinadora = new Assinadora(token);
            // raizAssinada is declared outside the try so that the signed XML can be stored in the
            // result after the try ends.
            raizAssinada = assinadora.assinarEnviEvento(enviMDFeS);

            // The signed XML becomes an OMElement and is set as the extra element of the data
            // message, which the stub sends as the request body.
            OMElement extra = Apoio.createOMElement(raizAssinada);

            dadosMsg.setExtraElement(extra);
            MDFeRecepcaoEventoStub.MdfeRecepcaoEventoResult result = recepcao.mdfeRecepcaoEvento(dadosMsg, cabecMsg);

            // This is reached only when the call returned; if the call throws, control goes
            // straight to the catch blocks.
            seguranca.removerTrust();

            /**
             * Processando o retorno do WebService
             */
            OMElement ome = result.getOMElement(null, null);
            // The reply is converted to DOM, and its first child is the node that is unmarshalled
            // as the Retorno.
            Element el = XMLUtils.toDOM(ome);
            Node node = el.getFirstChild();

            if (Apoio.debug) {
                System.out.println(node.getTextContent());
            }

            // The Envio is rebuilt from the signed XML, so the object returned to the caller
            // matches what was sent.
            tEnviMDFe = (Envio) Apoio.unmarshall(tEnviMDFe, raizAssinada);
            retEnviMDFe = (Retorno) Apoio.unmarshall(retEnviMDFe, Apoio.nodeToString(node));
        } catch (java.rmi.RemoteException ex) {
            ex.printStackTrace();
            throw ex;
        } catch (KeyStoreException ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (IOException ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (NoSuchAlgorithmException ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (CertificateException ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (XMLStreamException ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (JAXBException ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        } catch (CampoObrigatorioException ex) {
            throw ex;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
            throw new RemoteException(ex.getMessage(), ex);
        }
        // Reached only when the try completed, so both objects here come from the signed XML and
        // the service's reply.
        retorno = new RetornoRecepcao<Envio, Retorno>(tEnviMDFe, retEnviMDFe);
        retorno.setRaizAssinada(raizAssinada);
        return retorno;
    }

    /**
     * Protected so that subclasses can change the header; the default fills in only cUF and the
     * data version.
     */
    protected MDFeRecepcaoEventoStub.MdfeCabecMsgE getHeader(Envio e) {
        MDFeRecepcaoEventoStub.MdfeCabecMsgE mdfeCabecMsgEStub = new MDFeRecepcaoEventoStub.MdfeCabecMsgE();
        MDFeRecepcaoEventoStub.MdfeCabecMsg cabec = new MDFeRecepcaoEventoStub.MdfeCabecMsg();

        cabec.setCUF(getCUF());
        cabec.setVersaoDados(getVersao(e));
        mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);
        return mdfeCabecMsgEStub;
    }
}
