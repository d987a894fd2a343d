/*
 * Validation exception for unsupported features; the message passes through unchanged.
 */
package br.com.selsario.gwmdfe.exceptions;

/**
 *
 * Nao suportado na emissao
 *
 */

public class NaoSuportadoException extends ValidacaoException {

    public NaoSuportadoException(String mensagem) {

        super(mensagem);
    }
}
