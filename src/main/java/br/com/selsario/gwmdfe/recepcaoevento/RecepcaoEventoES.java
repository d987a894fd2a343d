/*
 * Reached by RecepcaoEventoFactory with uf "ES"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoES<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
