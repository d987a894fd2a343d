package br.com.selsario.gwmdfe.exceptions;

/**
 *
 * Exception para série, deve ser numerica
 *
 */
@SuppressWarnings("serial")
public class SerieException extends ValidacaoException {

    /**
     * The cte value is placed between quotes in the message. A null cte appears there as 'null'.
     */
    public SerieException(String cte) {
        super("S\ufffdrie do MDF-e '" + cte + "' deve ser num\ufffdrica!");
    }
}
