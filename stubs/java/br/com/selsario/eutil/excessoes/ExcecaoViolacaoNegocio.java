/*
 * Stand-in for br.com.selsario.eutil.excessoes.ExcecaoViolacaoNegocio of the maker's utility
 * library, which no registry serves: a business rule violation.
 */
package br.com.selsario.eutil.excessoes;

@SuppressWarnings("serial")
public class ExcecaoViolacaoNegocio extends Exception {
}
