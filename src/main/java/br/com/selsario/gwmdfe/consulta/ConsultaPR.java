/*
 * Lets ConsultaFactory resolve code PR; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaPR<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
