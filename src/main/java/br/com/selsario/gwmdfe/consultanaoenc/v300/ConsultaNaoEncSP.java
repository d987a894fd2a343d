package br.com.selsario.gwmdfe.consultanaoenc.v300;

import br.com.selsario.gwmdfe.consultanaoenc.imp.v300.ConsultaNaoEncServidor;
import br.com.selsario.gwmdfe.validacao.Validavel;

/**
 * Classe responsável por fazer a solicitação dos MDF-es que não foram encerrados com base no certificado digital informado
 * 
 */
@SuppressWarnings("rawtypes")

public class ConsultaNaoEncSP<Envio extends Validavel, Retorno> extends ConsultaNaoEncServidor<Envio, Retorno> {

}
