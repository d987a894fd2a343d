/*
 * Binds the evCancMDFe XML element through JAXB field access, writing descEvento, nProt and xJust
 * in that order as required string children. Each field also carries a LayField annotation
 * declaring it alphanumeric and mandatory, with a description and an expression key. No attribute
 * is bound, so the element is written without versao.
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
 * Evento de cancelamento (evCancMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"descEvento", "nProt", "xJust"})
@XmlRootElement(name = "evCancMDFe")
public class EvCancMDFe extends Valido {

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Descrição do evento", expressao = "ER32")
    @XmlElement(required = true)
    protected String descEvento;

    // nProt is kept as a plain String. Its format rule is stated only through the LayField
    // expression key, not through JAXB, so unmarshalling accepts any text here.
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Número do protocolo", expressao = "ER04")
    @XmlElement(required = true)
    protected String nProt;

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Justificativa", expressao = "ER32")
    @XmlElement(required = true)
    protected String xJust;

    public String getDescEvento() {
        return descEvento;
    }

    public void setDescEvento(String value) {
        this.descEvento = value;
    }

    public String getNProt() {
        return nProt;
    }

    public void setNProt(String value) {
        this.nProt = value;
    }

    public String getXJust() {
        return xJust;
    }

    public void setXJust(String value) {
        this.xJust = value;
    }

}
