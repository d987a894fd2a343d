/*
 * Binds the eventoMDFe root through JAXB field access as a nested structure. The root holds an
 * infEvento block and a raw signature element. InfEvento in turn holds the event header fields and
 * a DetEvento whose body is one free-form DOM element. The event-specific payload is not typed
 * here: a caller places it in DetEvento.any as an org.w3c.dom.Element, and JAXB writes that
 * element into the output as it stands. On unmarshalling, an element in those positions that no
 * typed field claims is captured as a DOM Element.
 */
package br.com.selsario.gwmdfe.jaxb.v300;

import br.com.selsario.gwmdfe.validacao.LayField;
import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

/**
 * Pedido de registro de evento (eventoMDFe); signature guarda a assinatura digital.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TEvento", propOrder = {"infEvento", "signature"})
@XmlRootElement(name = "eventoMDFe")
public class TEvento extends Valido {

    @LayField(type = LayField.CONTAINER, obrigatorio = true, descricao = "Informações do evento")
    @XmlElement(required = true)
    protected InfEvento infEvento;

    // A catch-all slot for one DOM element, written after infEvento as propOrder sets. JAXB gives
    // it no element name of its own, so any Element that is set appears as is. When unmarshalling,
    // an element that matches no other field lands here. Unlike the other members, it has no
    // LayField annotation.
    @XmlAnyElement
    protected Element signature;

    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Versão do leiaute")
    @XmlAttribute(name = "versao", required = true)
    protected String versao;

    public InfEvento getInfEvento() {
        return infEvento;
    }

    public void setInfEvento(InfEvento value) {
        this.infEvento = value;
    }

    public Element getSignature() {
        return signature;
    }

    public void setSignature(Element value) {
        this.signature = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

    // An anonymous type for the infEvento content. Its eight children are written in the propOrder
    // sequence, cOrgao first and detEvento last. The Id attribute is written on the infEvento
    // element itself.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cOrgao", "tpAmb", "cnpj", "chMDFe", "dhEvento", "tpEvento", "nSeqEvento", "detEvento"})
    public static class InfEvento extends Valido {

        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Código do órgão de recepção do evento", expressao = "D06")
        @XmlElement(required = true)
        protected String cOrgao;

        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Tipo de ambiente", expressao = "D01")
        @XmlElement(required = true)
        protected String tpAmb;

        // The element name CNPJ comes from the override, while propOrder refers to the field name
        // cnpj.
        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "CNPJ do autor do evento", expressao = "ER01")
        @XmlElement(name = "CNPJ", required = true)
        protected String cnpj;

        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Chave de acesso do MDF-e", expressao = "ER03")
        @XmlElement(required = true)
        protected String chMDFe;

        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Data e hora do evento", expressao = "ER10")
        @XmlElement(required = true)
        protected String dhEvento;

        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Tipo do evento", expressao = "D05")
        @XmlElement(required = true)
        protected String tpEvento;

        // The sequence number is kept as text, so any padding such as leading zeros is written
        // exactly as set.
        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Sequencial do evento", expressao = "ER12")
        @XmlElement(required = true)
        protected String nSeqEvento;

        @LayField(type = LayField.CONTAINER, obrigatorio = true, descricao = "Detalhamento do evento")
        @XmlElement(required = true)
        protected DetEvento detEvento;

        // A required attribute named Id, with a capital I. It is the only attribute on infEvento.
        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Identificador da tag infEvento", expressao = "ER14")
        @XmlAttribute(name = "Id", required = true)
        protected String id;

        public String getCOrgao() {
            return cOrgao;
        }

        public void setCOrgao(String value) {
            this.cOrgao = value;
        }

        public String getTpAmb() {
            return tpAmb;
        }

        public void setTpAmb(String value) {
            this.tpAmb = value;
        }

        public String getCNPJ() {
            return cnpj;
        }

        public void setCNPJ(String value) {
            this.cnpj = value;
        }

        public String getChMDFe() {
            return chMDFe;
        }

        public void setChMDFe(String value) {
            this.chMDFe = value;
        }

        public String getDhEvento() {
            return dhEvento;
        }

        public void setDhEvento(String value) {
            this.dhEvento = value;
        }

        public String getTpEvento() {
            return tpEvento;
        }

        public void setTpEvento(String value) {
            this.tpEvento = value;
        }

        public String getNSeqEvento() {
            return nSeqEvento;
        }

        public void setNSeqEvento(String value) {
            this.nSeqEvento = value;
        }

        public DetEvento getDetEvento() {
            return detEvento;
        }

        public void setDetEvento(DetEvento value) {
            this.detEvento = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        // An anonymous type for detEvento: one untyped child element plus the required
        // versaoEvento attribute. The structure of the event body is therefore decided by whatever
        // Element the caller supplies.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"any"})
        public static class DetEvento extends Valido {

            // A single Element rather than a list, so the detEvento body holds one child, and
            // setAny replaces the previous element.
            @XmlAnyElement
            protected Element any;

            @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Versão do leiaute do evento")
            @XmlAttribute(name = "versaoEvento", required = true)
            protected String versaoEvento;

            public Element getAny() {
                return any;
            }

            public void setAny(Element value) {
                this.any = value;
            }

            public String getVersaoEvento() {
                return versaoEvento;
            }

            public void setVersaoEvento(String value) {
                this.versaoEvento = value;
            }

        }

    }

}
