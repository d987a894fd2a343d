package br.com.selsario.gwmdfe.statusservico.v300;

import br.com.selsario.gwmdfe.statusservico.imp.v300.StatusServicoSvRS;

/**
 * Implementacao da consulta de status para a UF MT.
 */
public class StatusServicoMT<Envio, Retorno> extends StatusServicoSvRS<Envio, Retorno>
{
}
