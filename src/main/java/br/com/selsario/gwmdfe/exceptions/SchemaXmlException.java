package br.com.selsario.gwmdfe.exceptions;

/**
 *
 * Exception para erros de schema do xml
 *
 */
@SuppressWarnings("serial")
public class SchemaXmlException extends ValidacaoException {

    /**
     * Only mensagem becomes the exception message. The xml is printed to standard output when the
     * exception is built and is not kept on the exception.
     */
    public SchemaXmlException(String cod, String mensagem, String xml) {
        super(mensagem);
        System.out.println(xml);
    }

}
