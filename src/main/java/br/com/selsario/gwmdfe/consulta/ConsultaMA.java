/*
 * Lets ConsultaFactory resolve code MA; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaMA<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
