/*
 * Adds nothing to RecepcaoEventoSvRS; the factory finds it by this suffix.
 */
package br.com.selsario.gwmdfe.recepcaoevento.v300;

import br.com.selsario.gwmdfe.recepcaoevento.imp.v300.RecepcaoEventoSvRS;

public class RecepcaoEventoAC<Envio,Retorno> extends RecepcaoEventoSvRS<Envio,Retorno> {
}
