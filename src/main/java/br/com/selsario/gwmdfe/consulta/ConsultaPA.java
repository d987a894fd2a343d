/*
 * Lets ConsultaFactory resolve code PA; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaPA<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
