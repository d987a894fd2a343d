/*
 * Builds a ConsultaNaoEnc by reflection: it appends uf to a fixed class-name prefix, creates that
 * class through its no-argument constructor and casts the result unchecked.
 */
package br.com.selsario.gwmdfe.consultanaoenc;

public class ConsultaNaoEncFactory<Envio, Retorno> {
	@SuppressWarnings("unchecked")
	public ConsultaNaoEnc<Envio, Retorno> getInstancia(String uf) throws ClassNotFoundException, InstantiationException, IllegalAccessException{
		ConsultaNaoEnc<Envio, Retorno> consulta;
		try {
			// For example, uf "SP" loads ConsultaNaoEncSP, while a code with no matching class
			// raises ClassNotFoundException, which the catch blocks rethrow unchanged.
			consulta = (ConsultaNaoEnc<Envio, Retorno>) Class.forName("br.com.selsario.gwmdfe.consultanaoenc.ConsultaNaoEnc"+uf).newInstance();
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (InstantiationException e) {
			throw e;
		} catch (IllegalAccessException e) {
			throw e;
		}

		return consulta;
	}
}
