/*
 * Root element retEnviMDFe holding the answer to a batch submission: five required string
 * elements, an optional infRec block and a versao attribute. The order here puts cUF second, right
 * after tpAmb, unlike the other answer types, and propOrder enforces it on marshal.
 */
package br.com.selsario.gwmdfe.jaxb.v300;

import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Retorno do envio do lote (retEnviMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetEnviMDFe", propOrder = {"tpAmb", "cUF", "verAplic", "cStat", "xMotivo", "infRec"})
@XmlRootElement(name = "retEnviMDFe")
public class TRetEnviMDFe extends Valido {

    @XmlElement(required = true)
    protected String tpAmb;

    @XmlElement(required = true)
    protected String cUF;

    @XmlElement(required = true)
    protected String verAplic;

    @XmlElement(required = true)
    protected String cStat;

    @XmlElement(required = true)
    protected String xMotivo;

    // Optional, since it has no XmlElement. A null value means the answer carried no infRec block.
    protected InfRec infRec;

    @XmlAttribute(name = "versao", required = true)
    protected String versao;

    public String getTpAmb() {
        return tpAmb;
    }

    public void setTpAmb(String value) {
        this.tpAmb = value;
    }

    public String getCUF() {
        return cUF;
    }

    public void setCUF(String value) {
        this.cUF = value;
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

    public InfRec getInfRec() {
        return infRec;
    }

    public void setInfRec(InfRec value) {
        this.infRec = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

    // Anonymous nested type whose three elements nRec, dhRecbto and tMed are all required, unlike
    // the optional tMed in TRetConsStatServ.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"nRec", "dhRecbto", "tMed"})
    public static class InfRec extends Valido {

        @XmlElement(required = true)
        protected String nRec;

        @XmlElement(required = true)
        protected String dhRecbto;

        @XmlElement(required = true)
        protected String tMed;

        public String getNRec() {
            return nRec;
        }

        public void setNRec(String value) {
            this.nRec = value;
        }

        public String getDhRecbto() {
            return dhRecbto;
        }

        public void setDhRecbto(String value) {
            this.dhRecbto = value;
        }

        public String getTMed() {
            return tMed;
        }

        public void setTMed(String value) {
            this.tMed = value;
        }

    }

}
