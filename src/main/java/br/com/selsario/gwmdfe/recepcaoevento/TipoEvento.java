/*
 * Maps four event kinds to fixed numeric codes, with a reverse lookup from code to constant.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

public enum TipoEvento {
	CANCELAMENTO(110111), 
	ENCERRAMENTO(110112), 
	INCLUSAOCONDUTOR(110114), 
	REGISTRO_DE_PASSAGEM(310620);

	private int codigo;

	private TipoEvento(int codigo) {
		this.codigo = codigo;
	}

	public int getCodigo() {
		return codigo;
	}

	/**
	 * Scans values() in order; an unknown code such as 110113 yields null, not an exception.
	 */
	public static TipoEvento valueOf(int cod) {
		for (TipoEvento t : TipoEvento.values()) {
			if (t.getCodigo() == cod)
				return t;
		}
		return null;
	}
}
