/*
 * Reached by RecepcaoEventoFactory with uf "TO"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoTO<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
