/*
 * Maps the MDF-e document for JAXB. TMDFe holds a mandatory infMDFe block, an optional infMDFeSupl
 * block and a signature element, and propOrder writes them in that order. infMDFe wraps InfModal,
 * which keeps the modal XML as one untyped DOM element tagged with versaoModal. JAXB binds the
 * fields directly (FIELD access), so the getters and setters are plain accessors that JAXB never
 * calls. LayField annotations add layout metadata (type, obrigatorio, descricao, expressao)
 * alongside the JAXB mapping.
 */
package br.com.selsario.gwmdfe.jaxb.v300;

import br.com.selsario.gwmdfe.validacao.LayField;
import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

/**
 * Manifesto eletrônico (MDFe); signature guarda a assinatura digital.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMDFe", propOrder = {"infMDFe", "infMDFeSupl", "signature"})
public class TMDFe extends Valido {

    // Carries both the layout flag obrigatorio = true and the JAXB required = true, and changing
    // one of them does not change the other.
    @LayField(type = LayField.CONTAINER, obrigatorio = true, descricao = "Informações do MDF-e")
    @XmlElement(required = true)
    protected InfMDFe infMDFe;

    // Has no XmlElement, so JAXB maps it as an optional element named after the field. When it is
    // null it is not written.
    @LayField(type = LayField.CONTAINER, obrigatorio = false, descricao = "Informações suplementares do MDF-e")
    protected InfMDFeSupl infMDFeSupl;

    // Takes the element that no named field matches as a raw DOM Element, so a signature block
    // passes through unmarshal and marshal without a typed model.
    @XmlAnyElement
    protected Element signature;

    public InfMDFe getInfMDFe() {
        return infMDFe;
    }

    public void setInfMDFe(InfMDFe value) {
        this.infMDFe = value;
    }

    public InfMDFeSupl getInfMDFeSupl() {
        return infMDFeSupl;
    }

    public void setInfMDFeSupl(InfMDFeSupl value) {
        this.infMDFeSupl = value;
    }

    public Element getSignature() {
        return signature;
    }

    public void setSignature(Element value) {
        this.signature = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"infModal"})
    public static class InfMDFe extends Valido {

        @LayField(type = LayField.CONTAINER, obrigatorio = true, descricao = "Informações do modal")
        @XmlElement(required = true)
        protected InfModal infModal;

        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Versão do leiaute")
        @XmlAttribute(name = "versao", required = true)
        protected String versao;

        // Written as an attribute named exactly Id. The expressao ER13 is LayField metadata and
        // JAXB itself does not check it.
        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Identificador da tag infMDFe", expressao = "ER13")
        @XmlAttribute(name = "Id", required = true)
        protected String id;

        public InfModal getInfModal() {
            return infModal;
        }

        public void setInfModal(InfModal value) {
            this.infModal = value;
        }

        public String getVersao() {
            return versao;
        }

        public void setVersao(String value) {
            this.versao = value;
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        // The modal payload stays opaque because the any field holds the child element as DOM, so
        // no typed objects for the modal are built here.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"any"})
        public static class InfModal extends Valido {

            @XmlAnyElement
            protected Element any;

            @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Versão do leiaute do modal")
            @XmlAttribute(name = "versaoModal", required = true)
            protected String versaoModal;

            public Element getAny() {
                return any;
            }

            public void setAny(Element value) {
                this.any = value;
            }

            public String getVersaoModal() {
                return versaoModal;
            }

            public void setVersaoModal(String value) {
                this.versaoModal = value;
            }

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"qrCodMDFe"})
    public static class InfMDFeSupl extends Valido {

        // Required inside InfMDFeSupl, but the whole InfMDFeSupl block is optional in TMDFe, so a
        // document without it is still mapped.
        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "QR Code do MDF-e", expressao = "ER32")
        @XmlElement(required = true)
        protected String qrCodMDFe;

        public String getQrCodMDFe() {
            return qrCodMDFe;
        }

        public void setQrCodMDFe(String value) {
            this.qrCodMDFe = value;
        }

    }

}
