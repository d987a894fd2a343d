/*
 * Maps the retConsReciMDFe reply to a root element: status values tpAmb through cUF, including the
 * queried receipt number, then zero or more protMDFe protocol blocks, and a versao attribute. Each
 * protocol block is a TProtMDFe mapped through its own type. The blocks are held in a lazily
 * created list with no setter.
 */
package br.com.selsario.gwmdfe.jaxb.v100;

import br.com.selsario.gwmdfe.validacao.Valido;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Retorno da consulta do recibo (retConsReciMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetConsReciMDFe", propOrder = {"tpAmb", "verAplic", "nRec", "cStat", "xMotivo", "cUF", "protMDFe"})
@XmlRootElement(name = "retConsReciMDFe")
public class TRetConsReciMDFe extends Valido {

    @XmlElement(required = true)
    protected String tpAmb;

    @XmlElement(required = true)
    protected String verAplic;

    @XmlElement(required = true)
    protected String nRec;

    @XmlElement(required = true)
    protected String cStat;

    @XmlElement(required = true)
    protected String xMotivo;

    @XmlElement(required = true)
    protected String cUF;

    // An unannotated list field: field access maps it to repeated protMDFe elements, one TProtMDFe
    // per element. It stays null when the reply has none.
    protected List<TProtMDFe> protMDFe;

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

    public String getNRec() {
        return nRec;
    }

    public void setNRec(String value) {
        this.nRec = value;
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

    // Never returns null: a missing list is replaced by an empty ArrayList, which is stored and
    // returned. Callers add protocols to, or read them from, this same live list.
    public List<TProtMDFe> getProtMDFe() {
        if (protMDFe == null) {
            protMDFe = new ArrayList<TProtMDFe>();
        }
        return this.protMDFe;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

}
