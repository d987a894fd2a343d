/*
 * Reached by RecepcaoEventoFactory with uf "SE"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoSE<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
