/*
 * Lets ConsultaFactory resolve code RO; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaRO<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
