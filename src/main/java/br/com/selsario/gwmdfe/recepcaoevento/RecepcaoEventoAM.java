/*
 * Reached by RecepcaoEventoFactory with uf "AM"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoAM<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
