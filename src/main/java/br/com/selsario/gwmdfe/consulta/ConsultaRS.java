/*
 * Lets ConsultaFactory resolve code RS; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaRS<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
