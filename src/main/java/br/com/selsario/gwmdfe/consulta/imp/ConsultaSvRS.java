/*
 * Gives every subclass the SVRS homologation and production consultation URLs, so they share one
 * pair of endpoints.
 */
package br.com.selsario.gwmdfe.consulta.imp;

public abstract class ConsultaSvRS <Envio, Retorno> extends ConsultaImp<Envio, Retorno> {
    private static final String HOMOLOGACAO = "https://mdfe-homologacao.svrs.rs.gov.br/ws/MDFeConsulta/MDFeConsulta.asmx";
    private static final String PRODUCAO = "https://mdfe.svrs.rs.gov.br/ws/MDFeConsulta/MDFeConsulta.asmx";
    /**
     * Sets both URLs at construction, so each is present before consultar picks one.
     */
    public ConsultaSvRS() {
        setHomologacao(ConsultaSvRS.HOMOLOGACAO);
        setProducao(ConsultaSvRS.PRODUCAO);
    }
}
