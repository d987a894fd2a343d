/*
 * Lets ConsultaFactory resolve code SE; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaSE<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
