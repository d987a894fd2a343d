package br.com.selsario.gwmdfe.recepcao.imp;

import br.com.selsario.gwmdfe.validacao.Validavel;

/**
 *
 * @param <Envio> tipo de objeto usado para realizar a solicitacao
 * @param <Retorno> tipo de objeto usado para receber o retorno
 */
public abstract class RecepcaoSvRS<Envio extends Validavel, Retorno> extends RecepcaoImp<Envio, Retorno>{

    private static final String HOMOLOGACAO = "https://mdfe-homologacao.svrs.rs.gov.br/ws/MDFerecepcao/MDFeRecepcao.asmx";
    private static final String PRODUCAO = "https://mdfe.svrs.rs.gov.br/ws/MDFerecepcao/MDFeRecepcao.asmx";

    /**
     * Both endpoints are fixed here. enviar picks one from stUtilizacao or, failing that, from
     * isHomologacao.
     */
    public RecepcaoSvRS() {
        setHomologacao(HOMOLOGACAO);
        setProducao(PRODUCAO);
    }
}
