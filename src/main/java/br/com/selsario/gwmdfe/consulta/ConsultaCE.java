/*
 * Lets ConsultaFactory resolve code CE; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaCE<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
