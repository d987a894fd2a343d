package br.com.selsario.gwmdfe.recepcao.imp.v300;

import br.com.selsario.gwmdfe.validacao.Validavel;

/**
 *
 * @param <Envio> tipo de objeto usado para realizar a solicitacao
 * @param <Retorno> tipo de objeto usado para receber o retorno
 */
public abstract class RecepcaoSvRS<Envio extends Validavel, Retorno> extends RecepcaoImp<Envio, Retorno>{

    private static final String HOMOLOGACAO = "https://mdfe-homologacao.svrs.rs.gov.br/ws/MDFerecepcao/MDFeRecepcao.asmx";
    private static final String PRODUCAO = "https://mdfe.svrs.rs.gov.br/ws/MDFerecepcao/MDFeRecepcao.asmx";
    
    private static final String URL_QRCODE_HOMOLOCACAO = "https://dfe-portal.svrs.rs.gov.br/mdfe/qrCode";
	private static final String URL_QRCODE_PRODUCAO = "https://dfe-portal.svrs.rs.gov.br/mdfe/qrCode";

    /**
     * Both QR links are non-null, so QR generation is active whenever stUtilizacao is 'H' or 'P'.
     * Homologation and production use the same QR link.
     */
    public RecepcaoSvRS() {
        setHomologacao(HOMOLOGACAO);
        setProducao(PRODUCAO);
        setLinkQrCodeHomologacao(URL_QRCODE_HOMOLOCACAO);
		setLinkQrCodeProducao(URL_QRCODE_PRODUCAO);
    }
}
