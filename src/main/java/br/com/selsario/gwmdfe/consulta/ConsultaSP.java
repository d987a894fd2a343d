/*
 * Lets ConsultaFactory resolve code SP; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaSP<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
