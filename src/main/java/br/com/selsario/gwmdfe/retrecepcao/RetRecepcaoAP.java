/*
 * Empty RetRecepcaoSvRS subclass; RetRecepcaoFactory can load it only by this exact name.
 */
package br.com.selsario.gwmdfe.retrecepcao;

import br.com.selsario.gwmdfe.retrecepcao.imp.RetRecepcaoSvRS;

public class RetRecepcaoAP <Envio, Retorno>  extends RetRecepcaoSvRS<Envio, Retorno>{
}
