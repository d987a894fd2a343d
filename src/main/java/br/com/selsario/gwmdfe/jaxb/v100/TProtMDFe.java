/*
 * Maps the protMDFe protocol block as a schema type without XmlRootElement, so it normally appears
 * as a child, such as an entry in a receipt reply's protMDFe list. It holds a single infProt child
 * and a versao attribute. InfProt carries the reply values: environment, application version,
 * access key, receipt time, protocol number, digest value, status code and reason text. None of
 * these fields carries LayField metadata, and every value is a String, so JAXB does no parsing of
 * numbers or dates.
 */
package br.com.selsario.gwmdfe.jaxb.v100;

import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Protocolo de autorização do MDF-e (protMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TProtMDFe", propOrder = {"infProt"})
public class TProtMDFe extends Valido {

    @XmlElement(required = true)
    protected InfProt infProt;

    @XmlAttribute(name = "versao", required = true)
    protected String versao;

    public InfProt getInfProt() {
        return infProt;
    }

    public void setInfProt(InfProt value) {
        this.infProt = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tpAmb", "verAplic", "chMDFe", "dhRecbto", "nProt", "digVal", "cStat", "xMotivo"})
    public static class InfProt extends Valido {

        @XmlElement(required = true)
        protected String tpAmb;

        @XmlElement(required = true)
        protected String verAplic;

        @XmlElement(required = true)
        protected String chMDFe;

        @XmlElement(required = true)
        protected String dhRecbto;

        // nProt has no XmlElement annotation, but field access still maps it as an optional
        // element named nProt. It is left null when absent from the reply.
        protected String nProt;

        // Like nProt, digVal is optional; when absent it stays null rather than empty.
        protected String digVal;

        @XmlElement(required = true)
        protected String cStat;

        @XmlElement(required = true)
        protected String xMotivo;

        // Unlike the Id attributes on infEvento and infMDFe, this one is not marked required, so a
        // reply without Id leaves the field null.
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

        public String getChMDFe() {
            return chMDFe;
        }

        public void setChMDFe(String value) {
            this.chMDFe = value;
        }

        public String getDhRecbto() {
            return dhRecbto;
        }

        public void setDhRecbto(String value) {
            this.dhRecbto = value;
        }

        public String getNProt() {
            return nProt;
        }

        public void setNProt(String value) {
            this.nProt = value;
        }

        public String getDigVal() {
            return digVal;
        }

        public void setDigVal(String value) {
            this.digVal = value;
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

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

    }

}
