/*
 * Lets ConsultaFactory resolve code MG; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaMG<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
