/*
 * Creates a query implementation by reflection from a state code, so "SP" loads ConsultaSP; an
 * unknown code raises ClassNotFoundException.
 */
package br.com.selsario.gwmdfe.consulta.v300;

public class ConsultaFactory<Envio, Retorno> {

	@SuppressWarnings("unchecked")
	public Consulta<Envio, Retorno> getInstancia(String uf)
			throws ClassNotFoundException, InstantiationException, IllegalAccessException {

		Consulta<Envio, Retorno> consulta = (Consulta<Envio, Retorno>) Class
				.forName("br.com.selsario.gwmdfe.consulta.v300.Consulta" + uf).newInstance();

		return consulta;

	}
}
