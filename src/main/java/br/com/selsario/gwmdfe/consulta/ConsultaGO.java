/*
 * Lets ConsultaFactory resolve code GO; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaGO<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
