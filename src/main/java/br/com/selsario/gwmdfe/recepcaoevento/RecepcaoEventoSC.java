/*
 * Reached by RecepcaoEventoFactory with uf "SC"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoSC<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
