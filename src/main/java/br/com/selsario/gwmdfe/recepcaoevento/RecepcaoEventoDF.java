/*
 * Reached by RecepcaoEventoFactory with uf "DF"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoDF<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
