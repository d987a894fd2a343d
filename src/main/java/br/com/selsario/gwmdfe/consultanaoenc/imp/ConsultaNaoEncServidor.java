/*
 * Fixes both endpoint URLs in the constructor, so every subclass inherits the same two addresses
 * that consultar chooses between.
 */
package br.com.selsario.gwmdfe.consultanaoenc.imp;

public abstract class ConsultaNaoEncServidor<Envio, Retorno> extends ConsultaNaoEncImp<Envio, Retorno> {
	
	private static final String HOMOLOGACAO = "https://mdfe-homologacao.svrs.rs.gov.br/ws/MDFeConsNaoEnc/MDFeConsNaoEnc.asmx";
	private static final String PRODUCAO = "https://mdfe.svrs.rs.gov.br/ws/MDFeConsNaoEnc/MDFeConsNaoEnc.asmx";
	
	public ConsultaNaoEncServidor() {
		super.setHomologacao(HOMOLOGACAO);
		super.setProducao(PRODUCAO);
	}
}
