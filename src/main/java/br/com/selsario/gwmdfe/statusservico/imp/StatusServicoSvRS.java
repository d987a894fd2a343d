/*
 * Binds the status client to two fixed service endpoints, homologation and production. The
 * constructor stores both through the package-private setters, and verificar chooses between them.
 */
package br.com.selsario.gwmdfe.statusservico.imp;

public abstract class StatusServicoSvRS<E, R> extends StatusServicoImp<E, R> {

  private static final String HOMOLOGACAO = "https://mdfe-homologacao.svrs.rs.gov.br/ws/MDFeStatusServico/MDFeStatusServico.asmx";
  private static final String PRODUCAO = "https://mdfe.svrs.rs.gov.br/ws/MDFeStatusServico/MDFeStatusServico.asmx";

  public StatusServicoSvRS() {
    super.setHomologacao(HOMOLOGACAO);
    super.setProducao(PRODUCAO);
  }

}
