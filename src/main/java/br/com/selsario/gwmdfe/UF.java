package br.com.selsario.gwmdfe;

/**
 * Unidades da federacao com o codigo do IBGE.
 */
public enum UF {

	RO(11), AC(12), AM(13), RR(14), PA(15), AP(16), TO(17), MA(21), PI(22), CE(23), RN(24), PB(25), PE(26),
	AL(27), SE(28), BA(29), MG(31), ES(32), RJ(33), SP(35), PR(41), SC(42), RS(43), MS(50), MT(51), GO(52),
	DF(53);

	private int cUF;

	private UF(int cUF) {
		this.cUF = cUF;
	}

	public int getcUF() {
		return cUF;
	}

	/**
	 * Null for a code that names no unit.
	 */
	public static UF getUF(int cUF) {
		for (UF uf : UF.values()) {
			if (uf.getcUF() == cUF) {
				return uf;
			}
		}
		return null;
	}
}
