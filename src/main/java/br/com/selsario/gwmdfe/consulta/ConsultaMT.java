/*
 * Lets ConsultaFactory resolve code MT; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaMT<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
