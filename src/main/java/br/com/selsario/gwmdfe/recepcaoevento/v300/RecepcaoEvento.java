/*
 * Contract for signing an Envio request with a Token and sending it with a Retorno object. The
 * isHomologacao flag picks the target. enviar yields a RetornoRecepcao. RecepcaoEventoFactory
 * hands out instances by state code.
 */
package br.com.selsario.gwmdfe.recepcaoevento.v300;

import br.com.selsario.eutil.Token;
import br.com.selsario.gwmdfe.exceptions.CampoObrigatorioException;
import br.com.selsario.gwmdfe.exceptions.NaoSuportadoException;
import br.com.selsario.gwmdfe.retrecepcao.v300.RetornoRecepcao;

import java.rmi.RemoteException;

import javax.xml.bind.JAXBException;

public interface RecepcaoEvento<Envio,Retorno> {
    
    Envio assinarTEnviMDFe(Token token, Envio envioRecepcaoEvento)
        throws JAXBException, Exception;
    
    RetornoRecepcao enviar(Envio envioRecepcaoEvento, Retorno retEnvioRecepcaoEvento, 
        Token token, boolean isHomologacao) throws CampoObrigatorioException, 
        NaoSuportadoException, RemoteException;
    
    void setStUtilizacao(char stUtilizacao);

    /**
     * Like assinarTEnviMDFe, but also takes the caminhoEnvio string, and may also throw
     * CampoObrigatorioException.
     */
    Envio assinarTEventoMDFe(Token token, Envio envioRecepcaoEvento, String caminhoEnvio) throws JAXBException, Exception, CampoObrigatorioException;
}
