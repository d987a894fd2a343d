/*
 * Instantiable status client that takes all behavior and both endpoints from StatusServicoSvRS.
 */
package br.com.selsario.gwmdfe.statusservico;

import br.com.selsario.gwmdfe.statusservico.imp.StatusServicoSvRS;

public class StatusServicoRS<E, R> extends StatusServicoSvRS<E, R> {

}
