/*
 * Reached by RecepcaoEventoFactory with uf "MG"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoMG<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
