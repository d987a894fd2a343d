/*
 * Maps the consReciMDFe request, which asks about a receipt number, to a root XML element holding
 * tpAmb and then nRec, with versao written as an attribute. JAXB reads and writes the fields
 * directly, and the accessors only get and set them. The LayField annotations attach a type,
 * required flag, description and expression code to each value for validation.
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
 * Pedido de consulta do recibo do lote (consReciMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TConsReciMDFe", propOrder = {"tpAmb", "nRec"})
@XmlRootElement(name = "consReciMDFe")
public class TConsReciMDFe extends Valido {

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Tipo de ambiente", expressao = "D01")
    @XmlElement(required = true)
    protected String tpAmb;

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Número do recibo", expressao = "ER04")
    @XmlElement(required = true)
    protected String nRec;

    // versao is an attribute, so it is left out of propOrder, which orders only child elements.
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Versão do leiaute")
    @XmlAttribute(name = "versao", required = true)
    protected String versao;

    public String getTpAmb() {
        return tpAmb;
    }

    public void setTpAmb(String value) {
        this.tpAmb = value;
    }

    public String getNRec() {
        return nRec;
    }

    public void setNRec(String value) {
        this.nRec = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

}
