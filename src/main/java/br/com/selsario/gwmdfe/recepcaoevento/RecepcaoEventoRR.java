/*
 * Reached by RecepcaoEventoFactory with uf "RR"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoRR<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
