/*
 * Self-validation contract: validar returns collected errors, getCampoReferencia names the
 * labelling field.
 */
package br.com.selsario.gwmdfe.validacao;

import br.com.selsario.gwmdfe.exceptions.ValidacaoException;

import java.util.List;

/**
 * Interface de validacao automatica
 * 
 */
public interface Validavel
{
    public List<ErroValidacao> validar() throws ValidacaoException;
    public String getCampoReferencia();
}
