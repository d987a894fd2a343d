/*
 * Reached by RecepcaoEventoFactory with uf "PA"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoPA<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
