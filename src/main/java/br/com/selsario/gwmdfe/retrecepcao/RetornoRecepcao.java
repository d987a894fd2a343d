/*
 * Mutable holder pairing an Envio value with its Retorno value; the constructor sets both, and
 * setters can replace either one later.
 */
package br.com.selsario.gwmdfe.retrecepcao;

public class RetornoRecepcao <Envio, Retorno>{
	private Envio tEnviMDFe;
	private Retorno tRetEnviMDfe;
	/**
	 * The constructor leaves this null until setRaizAssinada is called.
	 */
	private String raizAssinada;
	public RetornoRecepcao(Envio tEnviMDFe, Retorno tRetEnviMDfe) {
		super();
		this.tEnviMDFe = tEnviMDFe;
		this.tRetEnviMDfe = tRetEnviMDfe;
	}
	public Envio gettEnviMDFe() {
		return tEnviMDFe;
	}
	public void settEnviMDFe(Envio tEnviMDFe) {
		this.tEnviMDFe = tEnviMDFe;
	}
	public Retorno gettRetEnviMDfe() {
		return tRetEnviMDfe;
	}
	public void settRetEnviMDfe(Retorno tRetEnviMDfe) {
		this.tRetEnviMDfe = tRetEnviMDfe;
	}
	public String getRaizAssinada() {
		return raizAssinada;
	}
	public void setRaizAssinada(String raizAssinada) {
		this.raizAssinada = raizAssinada;
	}


}
