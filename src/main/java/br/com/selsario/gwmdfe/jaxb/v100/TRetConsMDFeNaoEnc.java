/*
 * Maps the retConsMDFeNaoEnc reply to a root element: status values tpAmb through cUF, then zero
 * or more infMDFe entries, and a versao attribute. Each entry pairs an access key with a protocol
 * number. The entries live in a lazily created list with no setter, so callers add to or read from
 * the list that getInfMDFe returns. No field carries LayField metadata.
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
 * Retorno da consulta dos MDF-e não encerrados (retConsMDFeNaoEnc).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetConsMDFeNaoEnc", propOrder = {"tpAmb", "verAplic", "cStat", "xMotivo", "cUF", "infMDFe"})
@XmlRootElement(name = "retConsMDFeNaoEnc")
public class TRetConsMDFeNaoEnc extends Valido {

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

    // A repeated element: each infMDFe child becomes one entry. When the reply has none, JAXB
    // leaves the field null until the getter creates the list.
    protected List<InfMDFe> infMDFe;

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

    // Creates an empty ArrayList on the first call and stores it, so the method never returns null
    // and later calls return the same list. Changes made to that list are what get marshalled.
    public List<InfMDFe> getInfMDFe() {
        if (infMDFe == null) {
            infMDFe = new ArrayList<InfMDFe>();
        }
        return this.infMDFe;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"chMDFe", "nProt"})
    public static class InfMDFe extends Valido {

        @XmlElement(required = true)
        protected String chMDFe;

        @XmlElement(required = true)
        protected String nProt;

        public String getChMDFe() {
            return chMDFe;
        }

        public void setChMDFe(String value) {
            this.chMDFe = value;
        }

        public String getNProt() {
            return nProt;
        }

        public void setNProt(String value) {
            this.nProt = value;
        }

    }

}
