/*
 * Lets ConsultaFactory resolve code PE; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaPE<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
