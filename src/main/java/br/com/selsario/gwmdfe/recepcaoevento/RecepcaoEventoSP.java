/*
 * Reached by RecepcaoEventoFactory with uf "SP"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoSP<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
