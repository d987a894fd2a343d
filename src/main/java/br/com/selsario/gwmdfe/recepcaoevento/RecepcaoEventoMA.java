/*
 * Reached by RecepcaoEventoFactory with uf "MA"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoMA<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
