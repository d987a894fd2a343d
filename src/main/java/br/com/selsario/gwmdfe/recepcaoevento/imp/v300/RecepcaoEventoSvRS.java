/*
 * Binds the inherited homologation and production endpoints to fixed service addresses, and leaves
 * the message types and the rest abstract for subclasses.
 */
package br.com.selsario.gwmdfe.recepcaoevento.imp.v300;

/**
 *
 * @param <Envio>
 * @param <Retorno>
 * @see RecepcaoEventoImp
 */
public abstract class RecepcaoEventoSvRS<Envio, Retorno> extends RecepcaoEventoImp<Envio, Retorno> {

    private static final String HOMOLOGACAO = "https://mdfe-homologacao.svrs.rs.gov.br/ws/MDFeRecepcaoEvento/MDFeRecepcaoEvento.asmx";
    private static final String PRODUCAO = "https://mdfe.svrs.rs.gov.br/ws/MDFeRecepcaoEvento/MDFeRecepcaoEvento.asmx";

    /**
     * Both addresses are set here, so enviar never sees a null endpoint for this family.
     */
    public RecepcaoEventoSvRS() {
        setHomologacao(HOMOLOGACAO);
        setProducao(PRODUCAO);
    }

}
