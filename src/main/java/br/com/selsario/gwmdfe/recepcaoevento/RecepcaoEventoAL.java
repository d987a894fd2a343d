/*
 * Reached by RecepcaoEventoFactory with uf "AL"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoAL<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

	
}
