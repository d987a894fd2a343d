/*
 * Reached by RecepcaoEventoFactory with uf "GO"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoGO<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
