/*
 * Lets ConsultaFactory resolve code RN; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaRN<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno> {
}
