/*
 * Reached by RecepcaoEventoFactory with uf "PR"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoPR<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
