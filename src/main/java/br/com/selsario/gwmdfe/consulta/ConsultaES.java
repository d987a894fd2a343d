/*
 * Lets ConsultaFactory resolve code ES; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaES<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
