/*
 * Appends uf to a fixed class-name prefix and reflectively instantiates that class; "SP" yields
 * RetRecepcaoSP, while an unknown or lower-case code throws ClassNotFoundException.
 */
package br.com.selsario.gwmdfe.retrecepcao.v300;

public class RetRecepcaoFactory<Envio, Retorno> {

	public RetRecepcao<Envio, Retorno> getInstancia(String uf)
			throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		RetRecepcao<Envio, Retorno> recepcao = (RetRecepcao<Envio, Retorno>) Class
				.forName("br.com.selsario.gwmdfe.retrecepcao.v300.RetRecepcao" + uf).newInstance();
		return recepcao;
	}
}
