/*
 * Maps the manifest as the TMDFe schema type. It has no XmlRootElement, so marshalling it on its
 * own needs a JAXBElement wrapper; inside the enviMDFe batch it appears as the MDFe element. Its
 * infMDFe block carries the Id and versao attributes and a single infModal child. infModal in turn
 * holds the modal-specific content as one raw DOM element tagged with versaoModal. The signature
 * follows infMDFe as another raw DOM element.
 */
package br.com.selsario.gwmdfe.jaxb.v100;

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
@XmlType(name = "TMDFe", propOrder = {"infMDFe", "signature"})
public class TMDFe extends Valido {

    @LayField(type = LayField.CONTAINER, obrigatorio = true, descricao = "Informações do MDF-e")
    @XmlElement(required = true)
    protected InfMDFe infMDFe;

    // The signature element is kept as a DOM node and written after infMDFe, as propOrder sets.
    // Leaving it null marshals an unsigned manifest.
    @XmlAnyElement
    protected Element signature;

    public InfMDFe getInfMDFe() {
        return infMDFe;
    }

    public void setInfMDFe(InfMDFe value) {
        this.infMDFe = value;
    }

    public Element getSignature() {
        return signature;
    }

    public void setSignature(Element value) {
        this.signature = value;
    }

    // An anonymous nested type whose only child element is infModal. versao and Id are attributes,
    // so they are not in propOrder.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"infModal"})
    public static class InfMDFe extends Valido {

        @LayField(type = LayField.CONTAINER, obrigatorio = true, descricao = "Informações do modal")
        @XmlElement(required = true)
        protected InfModal infModal;

        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Versão do leiaute")
        @XmlAttribute(name = "versao", required = true)
        protected String versao;

        // The Id attribute is flagged required in both XmlAttribute and the LayField metadata, but
        // JAXB checks neither when marshalling; a null Id is simply omitted.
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

        // Only wraps the modal-specific content. JAXB binds one arbitrary child element and the
        // versaoModal attribute, leaving the child's structure to the code that builds the DOM
        // element.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"any"})
        public static class InfModal extends Valido {

            // A single Element field holds only one child. On unmarshalling, the element found
            // inside infModal is kept as a DOM node rather than mapped to Java fields.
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

        // An anonymous type with two nested anonymous types; none of the three declares fields of
        // its own.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Ide extends Valido {

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class InfMunCarrega extends Valido {
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class InfPercurso extends Valido {
            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Emit extends Valido {
        }

        // Nested three levels deep: InfMunDescarga and its InfCTe, InfNFe and InfNF types. None of
        // them declares fields of its own.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class InfDoc extends Valido {

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class InfMunDescarga extends Valido {

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class InfCTe extends Valido {
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class InfNFe extends Valido {
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class InfNF extends Valido {
                }

            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Tot extends Valido {
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Lacres extends Valido {
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class InfAdic extends Valido {
        }

    }

}
