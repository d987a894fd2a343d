/*
 * Maps the consStatServMDFe request to a root XML element with tpAmb followed by xServ, and a
 * versao attribute. JAXB uses the fields directly, and the accessors only read and write them. The
 * LayField annotations give each value a type, required flag, description and expression code for
 * validation.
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
 * Pedido de consulta do status do serviço (consStatServMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TConsStatServ", propOrder = {"tpAmb", "xServ"})
@XmlRootElement(name = "consStatServMDFe")
public class TConsStatServ extends Valido {

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Tipo de ambiente", expressao = "D01")
    @XmlElement(required = true)
    protected String tpAmb;

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Serviço solicitado", expressao = "ER32")
    @XmlElement(required = true)
    protected String xServ;

    // Unlike the two elements, versao carries no expression code, so its LayField metadata holds
    // only a type, a required flag and a description.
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

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

}
