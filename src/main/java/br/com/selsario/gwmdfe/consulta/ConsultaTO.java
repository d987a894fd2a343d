/*
 * Lets ConsultaFactory resolve code TO; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaTO<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
