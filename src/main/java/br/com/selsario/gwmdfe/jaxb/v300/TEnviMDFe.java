/*
 * Binds the enviMDFe root through JAXB field access: a required idLote string, then a required
 * MDFe element holding a TMDFe object, plus a required versao attribute. JAXB marshals the nested
 * TMDFe through its own bindings in place of the MDFe element. Each field carries a LayField
 * annotation, with mdFe marked CONTAINER.
 */
package br.com.selsario.gwmdfe.jaxb.v300;

import br.com.selsario.gwmdfe.validacao.LayField;
import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Lote de envio do MDF-e (enviMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TEnviMDFe", propOrder = {"idLote", "mdFe"})
@XmlRootElement(name = "enviMDFe")
public class TEnviMDFe extends Valido {

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Identificador do lote", expressao = "ER11")
    @XmlElement(required = true)
    protected String idLote;

    // The field mdFe maps to the element MDFe through the name override. propOrder must name mdFe,
    // the field, and not the element.
    @LayField(type = LayField.CONTAINER, obrigatorio = true, descricao = "MDF-e")
    @XmlElement(name = "MDFe", required = true)
    protected TMDFe mdFe;

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Versão do leiaute")
    @XmlAttribute(name = "versao", required = true)
    protected String versao;

    public String getIdLote() {
        return idLote;
    }

    public void setIdLote(String value) {
        this.idLote = value;
    }

    public TMDFe getMDFe() {
        return mdFe;
    }

    public void setMDFe(TMDFe value) {
        this.mdFe = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

}
