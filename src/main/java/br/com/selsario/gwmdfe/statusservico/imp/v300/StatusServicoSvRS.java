/*
 * Gives the version 3.00 status client two fixed service endpoints, homologation and production.
 * The constructor stores both through package-private setters, and verificar chooses between them.
 */
package br.com.selsario.gwmdfe.statusservico.imp.v300;

public abstract class StatusServicoSvRS<E, R> extends StatusServicoImp<E, R> {

  private static final String HOMOLOGACAO = 
      "https://mdfe-homologacao.svrs.rs.gov.br/ws/MDFeStatusServico/MDFeStatusServico.asmx";
  private static final String PRODUCAO = "https://mdfe.svrs.rs.gov.br/ws/MDFeStatusServico/MDFeStatusServico.asmx";

  public StatusServicoSvRS() {
    super.setHomologacao(HOMOLOGACAO);
    super.setProducao(PRODUCAO);
  }

}
