/*
 * Sets both endpoints to fixed SvRS homologation and production addresses in its constructor;
 * subclasses inherit them along with consultar.
 */
package br.com.selsario.gwmdfe.retrecepcao.imp;

public abstract class RetRecepcaoSvRS<Envio, Retorno> extends RetRecepcaoImp<Envio, Retorno> {
	private static final String HOMOLOGACAO = "https://mdfe-homologacao.svrs.rs.gov.br/ws/MDFeRetRecepcao/MDFeRetRecepcao.asmx";
	private static final String PRODUCAO = "https://mdfe.svrs.rs.gov.br/ws/MDFeRetRecepcao/MDFeRetRecepcao.asmx";

	public RetRecepcaoSvRS() {
		setHomologacao(HOMOLOGACAO);
		setProducao(PRODUCAO);
	}

}
