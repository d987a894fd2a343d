/*
 * Maps the retConsSitMDFe XML root to a JavaBean through JAXB field access, so the annotated
 * fields decide the XML names and the getters and setters do not. Marshalling writes the child
 * elements in the propOrder sequence, with versao as an attribute on the root, and unmarshalling
 * fills the fields from the same elements. Five string elements are marked required, but protMDFe
 * has no such mark and stays null when absent.
 */
package br.com.selsario.gwmdfe.jaxb.v100;

import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Retorno da consulta da situação do MDF-e (retConsSitMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetConsSitMDFe", propOrder = {"tpAmb", "verAplic", "cStat", "xMotivo", "cUF", "protMDFe"})
@XmlRootElement(name = "retConsSitMDFe")
public class TRetConsSitMDFe extends Valido {

    // The required flag describes the schema only: JAXB unmarshalling without a schema attached
    // leaves the field null when the element is missing and does not fail.
    @XmlElement(required = true)
    protected String tpAmb;

    @XmlElement(required = true)
    protected String verAplic;

    @XmlElement(required = true)
    protected String cStat;

    @XmlElement(required = true)
    protected String xMotivo;

    @XmlElement(required = true)
    protected String cUF;

    // An optional nested element of type TProtMDFe. With field access the element name is the
    // field name, protMDFe.
    protected TProtMDFe protMDFe;

    @XmlAttribute(name = "versao", required = true)
    protected String versao;

    public String getTpAmb() {
        return tpAmb;
    }

    public void setTpAmb(String value) {
        this.tpAmb = value;
    }

    public String getVerAplic() {
        return verAplic;
    }

    public void setVerAplic(String value) {
        this.verAplic = value;
    }

    public String getCStat() {
        return cStat;
    }

    public void setCStat(String value) {
        this.cStat = value;
    }

    public String getXMotivo() {
        return xMotivo;
    }

    public void setXMotivo(String value) {
        this.xMotivo = value;
    }

    public String getCUF() {
        return cUF;
    }

    public void setCUF(String value) {
        this.cUF = value;
    }

    public TProtMDFe getProtMDFe() {
        return protMDFe;
    }

    public void setProtMDFe(TProtMDFe value) {
        this.protMDFe = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

}
