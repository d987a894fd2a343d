/*
 * Reached by RecepcaoEventoFactory with uf "PE"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoPE<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
