/*
 * Reached by RecepcaoEventoFactory with uf "BA"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoBA<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
