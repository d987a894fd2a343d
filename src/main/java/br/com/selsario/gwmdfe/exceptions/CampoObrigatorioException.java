/*
 * Checked exception whose message is the mandatory-field errors gathered in a StringBuilder.
 */
package br.com.selsario.gwmdfe.exceptions;

/**
 *
 * Exception para campo obrigatorio
 *
 */
public class CampoObrigatorioException extends Exception {

    public CampoObrigatorioException(StringBuilder erros) {

        // Converts the builder to text once, so later appends to erros do not change this message.
        super(erros.toString());
    }
}
