package br.com.selsario.gwmdfe.consultanaoenc;

import br.com.selsario.gwmdfe.recepcao.imp.RecepcaoSvRS;
import br.com.selsario.gwmdfe.validacao.Validavel;

/**
 * Unlike the others, this extends RecepcaoSvRS rather than ConsultaNaoEncServidor.
 */
public class ConsultaNaoEncTO<Envio extends Validavel, Retorno> extends RecepcaoSvRS<Envio, Retorno>{

}
