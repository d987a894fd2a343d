/*
 * Reached by RecepcaoEventoFactory with uf "RS"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoRS<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
