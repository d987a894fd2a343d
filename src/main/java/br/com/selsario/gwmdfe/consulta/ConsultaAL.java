/*
 * Lets ConsultaFactory resolve code AL; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaAL<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
