/*
 * Maps a suffix to a class by name and instantiates it reflectively.
 */
package br.com.selsario.gwmdfe.consultanaoenc.v300;

public class ConsultaNaoEncFactory<Envio, Retorno> {
	public ConsultaNaoEnc<Envio, Retorno> getInstancia(String uf) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
		// An unknown suffix throws ClassNotFoundException; the class needs an accessible no-arg
		// constructor.
		ConsultaNaoEnc consulta = (ConsultaNaoEnc) Class.forName("br.com.selsario.gwmdfe.consultanaoenc.v300.ConsultaNaoEnc" + uf).newInstance();
		return consulta;
	}
}
