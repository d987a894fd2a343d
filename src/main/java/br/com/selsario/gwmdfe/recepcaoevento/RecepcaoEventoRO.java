/*
 * Reached by RecepcaoEventoFactory with uf "RO"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoRO<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
