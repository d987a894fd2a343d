/*
 * Lets ConsultaFactory resolve code AM; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaAM<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
