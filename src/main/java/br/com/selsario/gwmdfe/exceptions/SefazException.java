package br.com.selsario.gwmdfe.exceptions;

/**
 * Exception para mensagens de erro emitida pela sefaz
 *
 */
@SuppressWarnings("serial")
public class SefazException extends ValidacaoException {

    /**
     * The exception message is mensagem, passed on unchanged.
     */
    public SefazException(String cod, String mensagem) {
        super(mensagem);

    }

}
