package br.com.selsario.gwmdfe.recepcaoevento;

public class RecepcaoEventoFactory<Envio, Retorno>{
	/**
	 * uf must match a class suffix exactly, case included, e.g. "SP"; otherwise
	 * ClassNotFoundException is thrown.
	 */
	@SuppressWarnings("unchecked")
	public RecepcaoEvento<Envio, Retorno> getInstancia(String uf)  throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		
		// the implementation class is chosen by the UF suffix of its name
		RecepcaoEvento<Envio, Retorno> recEvento = (RecepcaoEvento<Envio, Retorno>) Class.forName("br.com.selsario.gwmdfe.recepcaoevento.RecepcaoEvento"+ uf).newInstance();
		return recEvento;

	}

}
