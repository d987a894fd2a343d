/*
 * Reached by RecepcaoEventoFactory with uf "RN"; inherits RecepcaoEventoSvRS unchanged.
 */
package br.com.selsario.gwmdfe.recepcaoevento;

import br.com.selsario.gwmdfe.recepcaoevento.imp.RecepcaoEventoSvRS;

public class RecepcaoEventoRN<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {

}
