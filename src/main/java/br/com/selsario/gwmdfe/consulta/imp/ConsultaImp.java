/*
 * Sends an MDFe status query to a SOAP consultation service and parses the reply into the caller's
 * Retorno object. consultar chooses an endpoint from the two URLs a subclass stores through the
 * package-private setters, authenticates with the token, and builds the header with getHeader. It
 * then sends the marshalled request through MDFeConsultaStub and unmarshalls the first child of
 * the result. Subclasses must set both URLs before consultar runs. Every failure is logged and
 * rethrown as IllegalStateException.
 */
package br.com.selsario.gwmdfe.consulta.imp;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.consulta.Consulta;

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

public abstract class ConsultaImp <Envio, Retorno> extends Imp<Envio> implements Consulta<Envio, Retorno> {

    private static final Logger LOG = LogManager.getLogger(ConsultaImp.class);

    /**
     * Endpoint URLs, filled by subclasses; consultar uses one of them for both authentication and
     * the stub.
     */
    private String homologacao;
    private String producao;
    /**
     * Defaults to the char zero, so isHomologacao alone picks the endpoint until this is set to
     * 'H' or 'P'.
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

    @Override
    public Retorno consultar(Envio tConsSitMDFe, Retorno retConsSitMDFe, Token token, boolean isHomologacao) {
        try {
            Seguranca seguranca = new Seguranca(token);
            // Example: isHomologacao true with stUtilizacao 'P' still ends on producao, because
            // the switch below replaces this choice.
            String endPoint = isHomologacao ? getHomologacao() : getProducao();
            // stUtilizacao 'H' or 'P' overrides the isHomologacao flag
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
            // Runs before the stub is built, so the connection to endPoint uses the security setup
            // from the token.
            seguranca.autenticar(endPoint);
            MDFeConsultaStub consultaStub = new MDFeConsultaStub(endPoint);
            MDFeConsultaStub.MdfeCabecMsgE cabecMsg = getHeader(tConsSitMDFe);
            MDFeConsultaStub.MdfeDadosMsg dadosMsg = new MDFeConsultaStub.MdfeDadosMsg();
            // The request object is marshalled to XML and carried as the extra element of the data
            // message, not as typed fields.
            OMElement extra = Apoio.createOMElement(Apoio.marshall(tConsSitMDFe, true));
            dadosMsg.setExtraElement(extra);
            MDFeConsultaStub.MdfeConsultaMDFResult result = consultaStub.mdfeConsultaMDF(dadosMsg, cabecMsg);
            seguranca.removerTrust();
            // The result element wraps the reply; its first DOM child is the document that gets
            // unmarshalled.
            OMElement ome = result.getOMElement(null, null);
            Element el = XMLUtils.toDOM(ome);
            Node node = el.getFirstChild();
            // The reply is parsed into the passed retConsSitMDFe, and that object is what the
            // method returns.
            retConsSitMDFe = (Retorno) Apoio.unmarshall(retConsSitMDFe, Apoio.nodeToString(node));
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
     * Protected so subclasses can change the header; the cUF and the data version come from the
     * Imp base, the version taken from the request.
     */
    protected MDFeConsultaStub.MdfeCabecMsgE getHeader(Envio e) {
        MDFeConsultaStub.MdfeCabecMsgE mdfeCabecMsgEStub = new MDFeConsultaStub.MdfeCabecMsgE();
        MDFeConsultaStub.MdfeCabecMsg cabec = new MDFeConsultaStub.MdfeCabecMsg();
        cabec.setCUF(getCUF());
        cabec.setVersaoDados(getVersao(e));
        mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);
        return mdfeCabecMsgEStub;
    }

}
