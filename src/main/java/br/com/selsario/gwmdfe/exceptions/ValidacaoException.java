/*
 * Checked base exception that only stores a message; the schema, Sefaz, series and
 * unsupported-feature exceptions extend it.
 */
package br.com.selsario.gwmdfe.exceptions;

/**
 * 
 * Exception para validação geral
 * 
 */
@SuppressWarnings("serial")
public class ValidacaoException extends Exception {

    public ValidacaoException(String mensagem) {

	super(mensagem);
    }
}
