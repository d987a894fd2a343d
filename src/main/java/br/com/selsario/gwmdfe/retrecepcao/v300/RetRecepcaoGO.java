/*
 * RetRecepcaoFactory maps uf "GO" to this class; it only inherits RetRecepcaoSvRS.
 */
package br.com.selsario.gwmdfe.retrecepcao.v300;

import br.com.selsario.gwmdfe.retrecepcao.imp.v300.RetRecepcaoSvRS;

public class RetRecepcaoGO<Envio, Retorno> extends RetRecepcaoSvRS<Envio, Retorno> {
	
}
