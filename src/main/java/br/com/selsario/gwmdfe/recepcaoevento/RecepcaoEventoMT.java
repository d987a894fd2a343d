/*
 * Reached by RecepcaoEventoFactory with uf "MT"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoMT<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
