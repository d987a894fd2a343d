/*
 * Reached by RecepcaoEventoFactory with uf "AP"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoAP<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
