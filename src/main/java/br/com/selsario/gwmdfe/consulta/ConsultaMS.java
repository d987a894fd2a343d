/*
 * Lets ConsultaFactory resolve code MS; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaMS<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
