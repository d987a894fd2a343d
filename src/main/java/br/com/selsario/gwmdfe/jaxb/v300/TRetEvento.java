/*
 * Root element retEventoMDFe holding the answer to an event registration, which is one required
 * infEvento block plus a versao attribute. InfEvento lists eleven child elements in fixed order.
 * The first five (tpAmb through xMotivo) are required, and the rest, from chMDFe to nProt, are
 * optional. All values are plain Strings, and an optional Id attribute sits on the infEvento tag.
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
 * Retorno do registro de evento (retEventoMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetEvento", propOrder = {"infEvento"})
@XmlRootElement(name = "retEventoMDFe")
public class TRetEvento extends Valido {

    @XmlElement(required = true)
    protected InfEvento infEvento;

    @XmlAttribute(name = "versao", required = true)
    protected String versao;

    public InfEvento getInfEvento() {
        return infEvento;
    }

    public void setInfEvento(InfEvento value) {
        this.infEvento = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

    // propOrder must name all eleven mapped fields. A field added without being listed here makes
    // the JAXB context fail.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tpAmb", "verAplic", "cOrgao", "cStat", "xMotivo", "chMDFe", "tpEvento", "xEvento", "nSeqEvento", "dhRegEvento", "nProt"})
    public static class InfEvento extends Valido {

        @XmlElement(required = true)
        protected String tpAmb;

        @XmlElement(required = true)
        protected String verAplic;

        @XmlElement(required = true)
        protected String cOrgao;

        @XmlElement(required = true)
        protected String cStat;

        @XmlElement(required = true)
        protected String xMotivo;

        // This field and the five after it have no XmlElement, so each is optional. When null it
        // is not written, which lets one class map both accepted and rejected answers.
        protected String chMDFe;

        protected String tpEvento;

        protected String xEvento;

        protected String nSeqEvento;

        protected String dhRegEvento;

        protected String nProt;

        // Not marked required, so a missing Id attribute leaves the field null.
        @XmlAttribute(name = "Id")
        protected String id;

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

        public String getCOrgao() {
            return cOrgao;
        }

        public void setCOrgao(String value) {
            this.cOrgao = value;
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

        public String getChMDFe() {
            return chMDFe;
        }

        public void setChMDFe(String value) {
            this.chMDFe = value;
        }

        public String getTpEvento() {
            return tpEvento;
        }

        public void setTpEvento(String value) {
            this.tpEvento = value;
        }

        public String getXEvento() {
            return xEvento;
        }

        public void setXEvento(String value) {
            this.xEvento = value;
        }

        public String getNSeqEvento() {
            return nSeqEvento;
        }

        public void setNSeqEvento(String value) {
            this.nSeqEvento = value;
        }

        public String getDhRegEvento() {
            return dhRegEvento;
        }

        public void setDhRegEvento(String value) {
            this.dhRegEvento = value;
        }

        public String getNProt() {
            return nProt;
        }

        public void setNProt(String value) {
            this.nProt = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

    }

}
