/*
 * Holds a domain code and its accepted values, which Valido checks by exact membership.
 */
package br.com.selsario.gwmdfe.validacao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Classe que modela a estrutura de um dominio
 */
public class Dominio implements Serializable
{

    private String codigo;
    private List<String> valoresValidos;

    public String getCodigo()
    {
        return codigo;
    }

    public void setCodigo(String codigo)
    {
        this.codigo = codigo;
    }

    public List<String> getValoresValidos()
    {
        // A null list is replaced by an empty one on read, so this getter never returns null.
        if (valoresValidos == null)
        {
            valoresValidos = new ArrayList<String>();
        }
        return valoresValidos;
    }

    public void setValoresValidos(List<String> valoresValidos)
    {
        this.valoresValidos = valoresValidos;
    }

    /**
     * Keeps the given list reference, not a copy.
     */
    public Dominio(String codigo, List<String> valoresValidos)
    {
        this.codigo = codigo;
        this.valoresValidos = valoresValidos;
    }
    
    public Dominio(String codigo, String valoresValidos)
    {
        this.codigo = codigo;
        this.valoresValidos = new ArrayList<String>();
        // Splitting does not trim: "1, 2" yields "1" and " 2", so the value "2" would not match; a
        // null string throws NullPointerException.
        this.valoresValidos.addAll(Arrays.asList(valoresValidos.split(",")));
    }
}
