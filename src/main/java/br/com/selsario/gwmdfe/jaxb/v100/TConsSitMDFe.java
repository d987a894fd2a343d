/*
 * Maps the consSitMDFe request, which names one manifest by its access key, to a root XML element.
 * Its children are written as tpAmb, xServ and chMDFe, in that order, with versao as an attribute.
 * JAXB binds the fields directly, so the accessors do no checking, and a null field is left out
 * when marshalling. Each field carries LayField metadata for validation.
 */
package br.com.selsario.gwmdfe.jaxb.v100;

import br.com.selsario.gwmdfe.validacao.LayField;
import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pedido de consulta da situação do MDF-e (consSitMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TConsSitMDFe", propOrder = {"tpAmb", "xServ", "chMDFe"})
@XmlRootElement(name = "consSitMDFe")
public class TConsSitMDFe extends Valido {

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Tipo de ambiente", expressao = "D01")
    @XmlElement(required = true)
    protected String tpAmb;

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Serviço solicitado", expressao = "ER32")
    @XmlElement(required = true)
    protected String xServ;

    // The key is marked required both for the schema and in the LayField metadata. JAXB itself
    // does not refuse to marshal when the field is null; it just omits the element.
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Chave de acesso do MDF-e", expressao = "ER03")
    @XmlElement(required = true)
    protected String chMDFe;

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Versão do leiaute")
    @XmlAttribute(name = "versao", required = true)
    protected String versao;

    public String getTpAmb() {
        return tpAmb;
    }

    public void setTpAmb(String value) {
        this.tpAmb = value;
    }

    public String getXServ() {
        return xServ;
    }

    public void setXServ(String value) {
        this.xServ = value;
    }

    public String getChMDFe() {
        return chMDFe;
    }

    public void setChMDFe(String value) {
        this.chMDFe = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

}
