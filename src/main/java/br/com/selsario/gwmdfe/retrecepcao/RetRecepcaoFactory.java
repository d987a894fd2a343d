/*
 * Builds a RetRecepcao by reflection, forming the class name from a fixed package and prefix plus
 * the uf suffix.
 */
package br.com.selsario.gwmdfe.retrecepcao;

public class RetRecepcaoFactory<Envio, Retorno> {
	private static final String PACOTE_RET_RECEPCAO = "br.com.selsario.gwmdfe.retrecepcao.";
	private static final String CLASSE_RET_RECEPCAO = "RetRecepcao";
	@SuppressWarnings("unchecked")
	public RetRecepcao<Envio, Retorno> getInstancia(String uf) throws ClassNotFoundException, InstantiationException, IllegalAccessException{
		// For example, uf "SP" loads RetRecepcaoSP. An unknown or null suffix throws
		// ClassNotFoundException, and the class needs an accessible no-argument constructor.
		RetRecepcao<Envio, Retorno> recepcao = (RetRecepcao<Envio, Retorno>) Class.forName(PACOTE_RET_RECEPCAO + CLASSE_RET_RECEPCAO + uf).newInstance();
		return recepcao;
	}
}
