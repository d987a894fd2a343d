/*
 * Suffix PE for the factory; unlike its siblings, Envio here has no Validavel bound.
 */
package br.com.selsario.gwmdfe.consultanaoenc.v300;

import br.com.selsario.gwmdfe.consultanaoenc.imp.v300.ConsultaNaoEncServidor;

public class ConsultaNaoEncPE<Envio, Retorno> extends ConsultaNaoEncServidor<Envio, Retorno> {}
