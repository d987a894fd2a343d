/*
 * RecepcaoFactory loads this class for code "SC"; all behaviour comes from RecepcaoSvRS.
 */
package br.com.selsario.gwmdfe.recepcao.v300;

import br.com.selsario.gwmdfe.recepcao.imp.v300.RecepcaoSvRS;
import br.com.selsario.gwmdfe.validacao.Validavel;

public class RecepcaoSC<Envio extends Validavel, Retorno> 
extends RecepcaoSvRS<Envio, Retorno> {

}
