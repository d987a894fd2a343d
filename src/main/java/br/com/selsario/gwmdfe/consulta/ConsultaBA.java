/*
 * Lets ConsultaFactory resolve code BA; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaBA<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
