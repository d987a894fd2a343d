/*
 * Assembles an access key as one digit string: each component getter passes its field through
 * Apoio.fillZero with a fixed width, and getExpressao joins them in a set order. getDv then
 * appends a modulo-11 check digit computed over that string. The eight-digit numeric code is not
 * taken from input but rebuilt from idFilial and idCtrc on every read, so the key depends only on
 * the component fields. getIdInutilizacao reuses the same padded getters to build a shorter range
 * identifier.
 */
package br.com.selsario.gwmdfe;

import br.com.selsario.gwmdfe.exceptions.SerieException;
import br.com.selsario.gwmdfe.exceptions.ValidacaoException;

public class ChaveAcesso {

	private String cUf;	
	private String aamm;
	private String cnpj;
	private String modelo;
	private String serie;
	private String numCte;
	private String numFCte;
	private String tpEmis;
	private String codNum;
	private String dv;
	private int idFilial;
	private int idCtrc;
	
	public ChaveAcesso(String cUf, String aamm, String cnpj, String modelo, String serie, String numCte, String tpEmis, int idFilial, int idCtrc) {
		this.cUf = cUf;
		this.aamm = aamm;
		this.cnpj = cnpj;
		this.modelo = modelo;
		this.serie = serie;
		this.numCte = numCte;
		this.tpEmis = tpEmis;
		this.idFilial = idFilial;
		this.idCtrc = idCtrc;	
	}
	
	public int getIdCtrc() {
		return idCtrc;
	}

	public void setIdCtrc(int idCtrc) {
		this.idCtrc = idCtrc;
	}

	public int getIdFilial() {
		return idFilial;
	}

	public void setIdFilial(int idFilial) {
		this.idFilial = idFilial;
	}

	public String getAamm() {
		return Apoio.fillZero(aamm, 4);
	}
	
	public void setAamm(String aamm) {
		this.aamm = aamm;
	}
	
	public String getcUf() {
		return Apoio.fillZero(cUf, 2);
	}
	
	public String getcUfOrigem() {
		return cUf;
	}
	
	public void setcUf(String cUf) {
		this.cUf = cUf;
	}
	
	public String getCnpj() {
		return Apoio.fillZero(cnpj, 14);
	}
	
	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}
	
	/**
	 * Overwrites codNum with a freshly derived value on each call, so a value given to setCodNum
	 * never reaches the key.
	 */
	public String getCodNum() {
		codNum = gerarCodigoNumerico();
		return Apoio.fillZero(codNum, 8);
	}
	
	public void setCodNum(String codNum) {
		this.codNum = codNum;
	}
	
	/**
	 * Weights come from Apoio.getPeso by position, counted from the rightmost digit. The sum
	 * modulo 11 maps remainders 0 and 1 to "0" and any other remainder r to 11 - r, so r = 3 gives
	 * "8". Any non-digit character makes parseInt throw NumberFormatException.
	 */
	public String getDv() throws ValidacaoException {
		int[] pesos = new int[]{2, 3, 4, 5, 6, 7, 8, 9};
		String exp = null;
		char[] expChar = null;
		try {
			exp = getExpressao();
			expChar = exp.toCharArray();
			int peso = 0;
			int soma = 0;
			for(int i=expChar.length-1; i>=0; i--) {				
				char digit = expChar[i];
				int mult = Integer.parseInt(String.valueOf(digit)) * Apoio.getPeso(peso, pesos);				
				soma += mult;					
				peso++;
			}
			int resto = soma % 11;
			if(resto <= 1) {
				dv = "0";
			} else {
				dv = String.valueOf(11 - resto);
			}
			return dv;
		} finally {
			exp = null;
			expChar = null;
		}
	}
	
	public void setDv(String dv) {
		this.dv = dv;
	}
	
	public String getModelo() {
		return Apoio.fillZero(modelo, 2);
	}
	
	public String getModeloOrigem() {
		return modelo;
	}
	
	public void setModelo(String modelo) {
		this.modelo = modelo;
	}
	
	public String getNumCte() {
		return Apoio.fillZero(numCte, 9);
	}
	
	public String getNumCteOrigem() {
		return numCte;
	}
	
	public void setNumCte(String numCte) {
		this.numCte = numCte;
	}
	
	/**
	 * Rejects a null or non-integer series before any padding, raising SerieException with the
	 * padded document number.
	 */
	public String getSerie() throws ValidacaoException {
		try {
			Integer.parseInt(serie);			
		} catch (NumberFormatException e) {
			throw new SerieException(getNumCte());
		}
		return Apoio.fillZero(serie, 3);
	}
	
	public String getSerieOrigem() throws ValidacaoException {
		return this.serie;
	}
	
	public void setSerie(String serie) {		
		this.serie = serie;
	}
	
	public String getNumFCte() {
		return numFCte;
	}
	
	public void setNumFCte(String numFCte) {
		this.numFCte = numFCte;
	}
	
	public String getTpEmis() {
		return Apoio.fillZero(tpEmis, 1);
	}
	
	public String getTpEmisOrigem() {
		return tpEmis;
	}
	
	public void setTpEmis(String tpEmis) {
		this.tpEmis = tpEmis;
	} 
	
	/**
	 * getDv builds the expression again internally; both builds agree because the numeric code is
	 * derived from the same two ids.
	 */
	public String getString() throws ValidacaoException {	
		String chaveAcesso = getExpressao() + getDv();
		return chaveAcesso;
	}
	
	/**
	 * The field order here fixes the key layout: state code, year-month, CNPJ, model, series,
	 * number, emission type, then numeric code.
	 */
	private String getExpressao() throws ValidacaoException {
		String exp = "";
		exp += getcUf();
		exp += getAamm();
		exp += getCnpj();
		exp += getModelo();
		exp += getSerie();
		exp += getNumCte();
		exp += getTpEmis();
		exp += getCodNum();					
		return exp;
	}
	
	/**
	 * Uses the numFCte argument rather than the field as the range end, and leaves out year-month,
	 * emission type and the numeric code.
	 */
	public String getIdInutilizacao(String numFCte) throws ValidacaoException {
		String exp = "";
		exp += getcUf();
		exp += getCnpj();		
		exp += getModelo();
		exp += getSerie();
		exp += Apoio.fillZero(numCte, 9);
		exp += Apoio.fillZero(numFCte, 9);					
		return exp;
	}
	
	/**
	 * Weights the digits of idFilial followed by the padded idCtrc, right to left, through
	 * Apoio.getPeso.
	 */
	public String gerarCodigoNumerico() {
		int[] pesos = new int[]{8, 7, 6, 5, 4};
		
		String ctrc = idCtrc +"";
		if(ctrc.length()>5) {
			ctrc = ctrc.substring(ctrc.length() - 5);
		}
		
		String exp = idFilial + Apoio.fillZero(idCtrc+"", 5);
		char[] expChar = exp.toCharArray();

		int peso = 0;
		int soma = 0;
		for(int i=expChar.length-1; i>=0; i--) {				
			char digit = expChar[i];
			int mult = Integer.parseInt(digit+"") * Apoio.getPeso(peso, pesos);				
			soma += mult;					
			peso++;
		}
		
		// filial, resto*10 e soma concatenados como texto
		exp = Apoio.fillZero(idFilial+""+((soma % 11) * 10)+soma, 8);
		
		return exp;
	}
}
