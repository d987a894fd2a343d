/*
 * Fixes both endpoint addresses to the SvRS service hosts in its constructor, so every subclass
 * queries the same two addresses.
 */
package br.com.selsario.gwmdfe.consulta.imp.v300;

public abstract class ConsultaSvRS<Envio, Retorno> extends ConsultaImp<Envio, Retorno> {
	
	private static final String HOMOLOGACAO = "https://mdfe-homologacao.svrs.rs.gov.br/ws/MDFeConsulta/MDFeConsulta.asmx";
	private static final String PRODUCAO = "https://mdfe.svrs.rs.gov.br/ws/MDFeConsulta/MDFeConsulta.asmx";

	public ConsultaSvRS() {
		setHomologacao(HOMOLOGACAO);
		setProducao(PRODUCAO);
	}
	
	
}
