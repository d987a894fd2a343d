/*
 * Lets ConsultaFactory resolve code RR; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaRR<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
