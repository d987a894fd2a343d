/*
 * Lets ConsultaFactory resolve code DF; inherits the ConsultaSvRS endpoints unchanged.
 */
package br.com.selsario.gwmdfe.consulta;

import br.com.selsario.gwmdfe.consulta.imp.ConsultaSvRS;

public class ConsultaDF<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno>  {
}
