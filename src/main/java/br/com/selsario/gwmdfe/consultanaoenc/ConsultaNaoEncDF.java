/*
 * Empty subclass of ConsultaNaoEncServidor that restricts Envio to Validavel; the factory loads it
 * for uf "DF".
 */
package br.com.selsario.gwmdfe.consultanaoenc;

import br.com.selsario.gwmdfe.consultanaoenc.imp.ConsultaNaoEncServidor;
import br.com.selsario.gwmdfe.validacao.Validavel;

public class ConsultaNaoEncDF<Envio extends Validavel, Retorno> extends ConsultaNaoEncServidor<Envio, Retorno>{

}
