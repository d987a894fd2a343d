/*
 * JAXB binding for the evEncMDFe element: five required text fields, written in the order
 * descEvento, nProt, dtEnc, cUF, cMun, each with LayField metadata. Plain getters and setters
 * store the values unchecked; null fields are left out when marshalled.
 */
package br.com.selsario.gwmdfe.jaxb.v100;

import br.com.selsario.gwmdfe.validacao.LayField;
import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Evento de encerramento (evEncMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"descEvento", "nProt", "dtEnc", "cUF", "cMun"})
@XmlRootElement(name = "evEncMDFe")
public class EvEncMDFe extends Valido {

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Descrição do evento", expressao = "ER32")
    @XmlElement(required = true)
    protected String descEvento;

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Número do protocolo", expressao = "ER04")
    @XmlElement(required = true)
    protected String nProt;

    // The date is held as text and written exactly as set, so the caller must format it
    // beforehand.
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Data do encerramento", expressao = "ER33")
    @XmlElement(required = true)
    protected String dtEnc;

    // Held as text, while UF.getcUF returns an int, so a code taken from UF must be converted to a
    // string first.
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "UF do encerramento", expressao = "D06")
    @XmlElement(required = true)
    protected String cUF;

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Município do encerramento", expressao = "ER05")
    @XmlElement(required = true)
    protected String cMun;

    public String getDescEvento() {
        return descEvento;
    }

    public void setDescEvento(String value) {
        this.descEvento = value;
    }

    public String getNProt() {
        return nProt;
    }

    public void setNProt(String value) {
        this.nProt = value;
    }

    public String getDtEnc() {
        return dtEnc;
    }

    public void setDtEnc(String value) {
        this.dtEnc = value;
    }

    // Capitalised accessor names such as getCUF are still found by Apoio.makeMethod, which
    // compares names without regard to case.
    public String getCUF() {
        return cUF;
    }

    public void setCUF(String value) {
        this.cUF = value;
    }

    public String getCMun() {
        return cMun;
    }

    public void setCMun(String value) {
        this.cMun = value;
    }

}
