/*
 * Lets ConsultaFactory resolve code SC; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaSC<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
