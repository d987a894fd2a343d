/*
 * Pairs a catalog code with regular expression text; Valido finds it through ExpressoesCatalogadas
 * and matches whole field values against regra.
 */
package br.com.selsario.gwmdfe.validacao;

import java.io.Serializable;

/**
 * Classe que modela a estrutura de uma expressao regular
 * 
 */
public class ExpressaoRegular implements Serializable
{

    private String codigo;
    private String regra;

    public String getCodigo()
    {
        return codigo;
    }

    public void setCodigo(String codigo)
    {
        this.codigo = codigo;
    }

    public String getRegra()
    {
        return regra;
    }

    /**
     * The text is stored as given and compiled only during validation, so a bad pattern fails
     * there.
     */
    public void setRegra(String expressao)
    {
        this.regra = expressao;
    }

    public ExpressaoRegular(String codigo, String expressao)
    {
        this.codigo = codigo;
        this.regra = expressao;
    }

}
