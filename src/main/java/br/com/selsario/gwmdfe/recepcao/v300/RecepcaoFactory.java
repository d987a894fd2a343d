/*
 * Builds a Recepcao by reflection from the class named Recepcao plus the given code.
 */
package br.com.selsario.gwmdfe.recepcao.v300;

public class RecepcaoFactory<Envio, Retorno> {

	@SuppressWarnings("unchecked")
	public Recepcao<Envio, Retorno> getInstancia(String uf)
			throws ClassNotFoundException, InstantiationException,
			IllegalAccessException {
		// A code with no matching class, such as "ac" for RecepcaoAC, throws
		// ClassNotFoundException; the cast goes unchecked.
		Recepcao<Envio, Retorno> recepcao = (Recepcao<Envio, Retorno>) Class
				.forName("br.com.selsario.gwmdfe.recepcao.v300.Recepcao" + uf)
				.newInstance();
		return recepcao;
	}
}
