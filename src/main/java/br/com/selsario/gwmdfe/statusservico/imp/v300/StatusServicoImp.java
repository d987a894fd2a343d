/*
 * Sends a request to an MDF-e status web service and returns the reply as the caller's result
 * object. Subclasses store the homologation and production endpoints. verificar picks one of them
 * and authenticates with the token over TLSv1.2. It marshals envio into the SOAP body with a
 * header from getHeader, calls the service and unmarshals the reply into the type of retorno.
 * Every failure is logged with log4j and rethrown as IllegalStateException.
 */
package br.com.selsario.gwmdfe.statusservico.imp.v300;

import br.com.selsario.eutil.Seguranca;
import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.Apoio;
import br.com.selsario.gwmdfe.Imp;
import br.com.selsario.gwmdfe.statusservico.imp.v300.MDFeStatusServicoStub.MdfeCabecMsg;
import br.com.selsario.gwmdfe.statusservico.imp.v300.MDFeStatusServicoStub.MdfeCabecMsgE;
import br.com.selsario.gwmdfe.statusservico.imp.v300.MDFeStatusServicoStub.MdfeDadosMsg;
import br.com.selsario.gwmdfe.statusservico.imp.v300.MDFeStatusServicoStub.MdfeStatusServicoMDFResult;
import br.com.selsario.gwmdfe.statusservico.v300.StatusServico;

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

/**
 * Classe para verificar o status do webService
 */
public abstract class StatusServicoImp<E, R> extends Imp<E> implements StatusServico<E, R> {

/**
 * Failures in verificar are logged here and thrown as IllegalStateException.
 */
private static final Logger LOG = LogManager.getLogger(StatusServicoImp.class); 
  
  /**
   * Set only through the package-private setters, which StatusServicoSvRS calls in its
   * constructor.
   */
  private String homologacao;
  private String producao;
  /**
   * 'H' forces homologacao and 'P' forces producao. Any other value, including the unset '\0',
   * lets the isHomologacao argument decide.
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
  public R verificar(E envio, R retorno, Token token, boolean isHomologacao) {
    try {
      // The explicit protocol argument pins the secure connection setup to TLSv1.2.
      Seguranca seguranca = new Seguranca(token, "TLSv1.2");
      // Flag first, switch may override. Example: isHomologacao false with stUtilizacao 'H' goes
      // to homologacao.
      String endPoint = isHomologacao ? getHomologacao() : getProducao();
      switch (this.stUtilizacao) {
        case 'H':
          endPoint = homologacao;
          break;
        case 'P':
          endPoint = producao;
          break;
      }
      // Runs after the switch, so authentication targets the same endpoint the stub is built with.
      seguranca.autenticar(endPoint);

      MDFeStatusServicoStub statusServico = new MDFeStatusServicoStub(endPoint);
      MdfeCabecMsgE cabecMsg = this.getHeader(envio);

      MdfeDadosMsg dadosMsg = new MdfeDadosMsg();

      // The marshalled request becomes the sole extra element of the body message.
      OMElement extra = Apoio.createOMElement(Apoio.marshall(envio, true));
      dadosMsg.setExtraElement(extra);

      MdfeStatusServicoMDFResult result = statusServico.mdfeStatusServicoMDF(dadosMsg, cabecMsg);
      
      seguranca.removerTrust();
      
      // The reply is converted to DOM, and its first child is serialized and unmarshalled using
      // retorno as the target. The cast to R is unchecked.
      OMElement ome = result.getOMElement(null, null);

      Element el = XMLUtils.toDOM(ome);

      Node node = el.getFirstChild();
      retorno = (R) Apoio.unmarshall(retorno, Apoio.nodeToString(node));
    } catch (KeyStoreException ex) {
      // Each exception, whether checked or not, is logged with its stack trace and wrapped in
      // IllegalStateException, so callers never handle a checked exception.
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
    return retorno;

  }

  /**
   * Header carries the inherited UF code from getCUF and the data version that getVersao derives
   * from the request e.
   */
  protected MdfeCabecMsgE getHeader(E e) {
    MdfeCabecMsgE mdfeCabecMsgEStub = new MdfeCabecMsgE();

    MdfeCabecMsg cabec = new MdfeCabecMsg();
    cabec.setCUF(this.getCUF());
    cabec.setVersaoDados(this.getVersao(e));

    mdfeCabecMsgEStub.setMdfeCabecMsg(cabec);
    return mdfeCabecMsgEStub;
  }

}
