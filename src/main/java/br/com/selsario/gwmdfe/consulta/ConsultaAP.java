/*
 * Lets ConsultaFactory resolve code AP; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaAP<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
