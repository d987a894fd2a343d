package br.com.selsario.gwmdfe.statusservico.v300;

import br.com.selsario.gwmdfe.statusservico.imp.v300.StatusServicoSvRS;

/**
 * Implementacao da consulta de status para a UF MG.
 */
public class StatusServicoMG<Envio, Retorno> extends StatusServicoSvRS<Envio, Retorno>
{
}
