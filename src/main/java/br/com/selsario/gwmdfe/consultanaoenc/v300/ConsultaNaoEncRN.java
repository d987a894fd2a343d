package br.com.selsario.gwmdfe.consultanaoenc.v300;

import br.com.selsario.gwmdfe.consultanaoenc.imp.v300.ConsultaNaoEncServidor;
import br.com.selsario.gwmdfe.validacao.Validavel;

/**
 * Loaded reflectively by ConsultaNaoEncFactory for uf "RN", so renaming it breaks the lookup.
 */
public class ConsultaNaoEncRN<Envio extends Validavel, Retorno> extends ConsultaNaoEncServidor<Envio, Retorno> {}
