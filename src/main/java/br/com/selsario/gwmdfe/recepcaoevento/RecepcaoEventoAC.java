/*
 * Reached by RecepcaoEventoFactory with uf "AC"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoAC<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
