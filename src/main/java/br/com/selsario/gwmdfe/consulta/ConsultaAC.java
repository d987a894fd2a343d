/*
 * Lets ConsultaFactory resolve code AC; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaAC<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
