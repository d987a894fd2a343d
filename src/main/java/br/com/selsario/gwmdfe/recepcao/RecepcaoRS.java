package br.com.selsario.gwmdfe.recepcao;

import br.com.selsario.gwmdfe.recepcao.imp.RecepcaoSvRS;
import br.com.selsario.gwmdfe.validacao.Validavel;

/**
 * Inherits everything from RecepcaoSvRS.
 */
public class RecepcaoRS<Envio extends Validavel, Retorno> extends RecepcaoSvRS<Envio, Retorno> {

}
