package br.com.selsario.gwmdfe.consultanaoenc.v300;

import br.com.selsario.gwmdfe.consultanaoenc.imp.v300.ConsultaNaoEncServidor;
import br.com.selsario.gwmdfe.validacao.Validavel;

/**
 * Classe responsável por fazer a solicitação dos MDF-es que não foram encerrados na data e no estado "XXXX"
 * com base no certificado digital informado
 * 
 */
@SuppressWarnings("rawtypes")
public class ConsultaNaoEncTO<Envio extends Validavel, Retorno> extends ConsultaNaoEncServidor<Envio, Retorno> {
}
