/*
 * Reached by RecepcaoEventoFactory with uf "RJ"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoRJ<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
