/*
 * Lets ConsultaFactory resolve code PB; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaPB<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
