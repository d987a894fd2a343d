/*
 * Reached by RecepcaoEventoFactory with uf "MS"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoMS<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
