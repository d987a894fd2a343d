/*
 * Lets ConsultaFactory resolve code PI; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaPI<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
