package br.com.selsario.gwmdfe.statusservico.v300;

import br.com.selsario.gwmdfe.statusservico.imp.v300.StatusServicoSvRS;

/**
 * Implementacao da consulta de status para a UF RS.
 */
public class StatusServicoRS<Envio, Retorno> extends StatusServicoSvRS<Envio, Retorno>
{
}
