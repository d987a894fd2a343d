/*
 * Pairs each event type with a numeric code and offers a lookup from code back to type.
 */
package br.com.selsario.gwmdfe.recepcaoevento.v300;

public enum TipoEvento {

    CANCELAMENTO(110111), ENCERRAMENTO(110112), INCLUSAOCONDUTOR(110114),
    REGISTRO_DE_PASSAGEM(310620);
    private int codigo;

    private TipoEvento(int codigo) {
        this.codigo = codigo;
    }

    public int getCodigo() {
        return this.codigo;
    }

    /**
     * Scans all four constants in turn. A code with no match, such as 110113, returns null rather
     * than throwing.
     */
    public static TipoEvento valueOf(int cod) {
        for (TipoEvento t : TipoEvento.values()) {
            if (t.getCodigo() == cod) {
                return t;
            }
        }
        return null;
    }
}
