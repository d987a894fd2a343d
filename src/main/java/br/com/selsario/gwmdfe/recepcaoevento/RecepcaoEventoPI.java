/*
 * Reached by RecepcaoEventoFactory with uf "PI"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoPI<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
