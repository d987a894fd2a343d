/*
 * Empty subclass of ConsultaNaoEncServidor loaded for uf "PE"; it places no Validavel bound on
 * Envio.
 */
package br.com.selsario.gwmdfe.consultanaoenc;

import br.com.selsario.gwmdfe.consultanaoenc.imp.ConsultaNaoEncServidor;

public class ConsultaNaoEncPE<Envio, Retorno> extends ConsultaNaoEncServidor<Envio, Retorno>{

}
