/*
 * Binds the consMDFeNaoEnc root through JAXB field access. It writes tpAmb, xServ and CNPJ as
 * required children in that order, and versao as a required root attribute. Every field, the
 * attribute included, carries a LayField annotation marking it alphanumeric and mandatory. The
 * three children also name an expression key, while versao has none.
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
 * Pedido de consulta dos MDF-e não encerrados (consMDFeNaoEnc).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TConsMDFeNaoEnc", propOrder = {"tpAmb", "xServ", "cnpj"})
@XmlRootElement(name = "consMDFeNaoEnc")
public class TConsMDFeNaoEnc extends Valido {

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Tipo de ambiente", expressao = "D01")
    @XmlElement(required = true)
    protected String tpAmb;

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Serviço solicitado", expressao = "ER32")
    @XmlElement(required = true)
    protected String xServ;

    // The Java field is cnpj, but the name override makes the element CNPJ. propOrder must keep
    // using cnpj, or JAXB rejects the class when it builds its context.
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "CNPJ do emitente", expressao = "ER01")
    @XmlElement(name = "CNPJ", required = true)
    protected String cnpj;

    // This is an attribute, so it stays out of propOrder.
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

    public String getCNPJ() {
        return cnpj;
    }

    public void setCNPJ(String value) {
        this.cnpj = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

}
