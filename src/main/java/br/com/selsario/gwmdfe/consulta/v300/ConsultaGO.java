/*
 * Empty subclass so ConsultaFactory can resolve "GO"; all behaviour comes from ConsultaSvRS.
 */
package br.com.selsario.gwmdfe.consulta.v300;

import br.com.selsario.gwmdfe.consulta.imp.v300.ConsultaSvRS;

public class ConsultaGO<Envio, Retorno> extends ConsultaSvRS<Envio, Retorno>{

}
