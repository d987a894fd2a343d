/*
 * Binds the evIncCondutorMDFe XML element through JAXB field access: a required descEvento string
 * followed by a required condutor block. The nested Condutor type models that block, with xNome
 * and CPF children. Both levels extend Valido and carry LayField annotations. The condutor field
 * is marked CONTAINER, while the leaf strings are ALFA_NUMERICO with an expression key.
 */
package br.com.selsario.gwmdfe.jaxb.v300;

import br.com.selsario.gwmdfe.validacao.LayField;
import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Evento de inclusão de condutor (evIncCondutorMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"descEvento", "condutor"})
@XmlRootElement(name = "evIncCondutorMDFe")
public class EvIncCondutorMDFe extends Valido {

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Descrição do evento", expressao = "ER32")
    @XmlElement(required = true)
    protected String descEvento;

    @LayField(type = LayField.CONTAINER, obrigatorio = true, descricao = "Condutor")
    @XmlElement(required = true)
    protected Condutor condutor;

    public String getDescEvento() {
        return descEvento;
    }

    public void setDescEvento(String value) {
        this.descEvento = value;
    }

    public Condutor getCondutor() {
        return condutor;
    }

    public void setCondutor(Condutor value) {
        this.condutor = value;
    }

    // An anonymous type holding the content of condutor. propOrder lists the field name cpf while
    // the element written is CPF, because propOrder always refers to Java field names.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"xNome", "cpf"})
    public static class Condutor extends Valido {

        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Nome do condutor", expressao = "ER32")
        @XmlElement(required = true)
        protected String xNome;

        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "CPF do condutor", expressao = "ER02")
        @XmlElement(name = "CPF", required = true)
        protected String cpf;

        public String getXNome() {
            return xNome;
        }

        public void setXNome(String value) {
            this.xNome = value;
        }

        // The accessor names follow the XML spelling CPF, but with field access they have no
        // effect on the mapping.
        public String getCPF() {
            return cpf;
        }

        public void setCPF(String value) {
            this.cpf = value;
        }

    }

}
