/*
 * Reached by RecepcaoEventoFactory with uf "CE"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoCE<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
