/*
 * Reached by RecepcaoEventoFactory with uf "PB"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoPB<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
