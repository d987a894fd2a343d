/*
 * Lets ConsultaFactory resolve code RJ; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaRJ<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
