/*
 * JAXB binding for the rodo element: RNTRC and a required VeicTracao, which holds vehicle data, an
 * optional Prop, a list of Condutor and two coded fields. Field access maps every field, and name
 * attributes give the upper-case element names such as RNTRC, UF, CNPJ and IE. Fields without
 * @XmlElement are still bound under their own names, as optional elements. ValePed, Disp,
 * VeicReboque and its Prop declare no fields and bind no content.
 */
package br.com.selsario.gwmdfe.jaxb.v100;

import br.com.selsario.gwmdfe.validacao.LayField;
import br.com.selsario.gwmdfe.validacao.Valido;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Informações do modal rodoviário (rodo).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"rntrc", "veicTracao"})
@XmlRootElement(name = "rodo")
public class Rodo extends Valido {

    // Element RNTRC, from the annotation; the field name rntrc is what propOrder lists.
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "RNTRC da empresa", expressao = "ER07")
    @XmlElement(name = "RNTRC", required = true)
    protected String rntrc;

    // The only child besides RNTRC; propOrder writes it second.
    @LayField(type = LayField.CONTAINER, obrigatorio = true, descricao = "Veículo com a tração")
    @XmlElement(required = true)
    protected VeicTracao veicTracao;

    // Upper-case accessor names still match field names such as "rntrc" through Apoio.makeMethod's
    // case-insensitive lookup.
    public String getRNTRC() {
        return rntrc;
    }

    public void setRNTRC(String value) {
        this.rntrc = value;
    }

    public VeicTracao getVeicTracao() {
        return veicTracao;
    }

    public void setVeicTracao(VeicTracao value) {
        this.veicTracao = value;
    }

    // Empty holder types with no mapped fields.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ValePed extends Valido {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Disp extends Valido {
        }

    }

    // propOrder lists field names, not element names, which is why "uf" appears here for the UF
    // element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"cInt", "placa", "tara", "capKG", "capM3", "prop", "condutor", "tpCar", "uf"})
    public static class VeicTracao extends Valido {

        // Without @XmlElement it is still bound, under the name cInt, as an optional element that
        // is left out when null.
        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = false, descricao = "Código interno do veículo", expressao = "ER32")
        protected String cInt;

        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Placa do veículo", expressao = "ER06")
        @XmlElement(required = true)
        protected String placa;

        // Numeric in LayField but stored as text, so the value is written exactly as set, leading
        // zeros included.
        @LayField(type = LayField.NUMERICO, obrigatorio = true, descricao = "Tara em KG", expressao = "ER09")
        @XmlElement(required = true)
        protected String tara;

        // Like capM3, optional and held as text.
        @LayField(type = LayField.NUMERICO, obrigatorio = false, descricao = "Capacidade em KG", expressao = "ER09")
        protected String capKG;

        @LayField(type = LayField.NUMERICO, obrigatorio = false, descricao = "Capacidade em M3", expressao = "ER09")
        protected String capM3;

        // Optional; when null, no prop element is written.
        @LayField(type = LayField.CONTAINER, obrigatorio = false, descricao = "Proprietário do veículo")
        protected Prop prop;

        // Each list entry becomes a separate condutor element, in list order; an empty or null
        // list writes none, even though LayField marks it required.
        @LayField(type = LayField.CONTAINER, obrigatorio = true, descricao = "Condutor do veículo")
        protected List<Condutor> condutor;

        // Coded text that is written exactly as set.
        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Tipo de carroceria", expressao = "D04")
        @XmlElement(required = true)
        protected String tpCar;

        // Element UF, the same name Prop uses for its own uf field.
        @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "UF de licenciamento do veículo", expressao = "D02")
        @XmlElement(name = "UF", required = true)
        protected String uf;

        public String getCInt() {
            return cInt;
        }

        public void setCInt(String value) {
            this.cInt = value;
        }

        public String getPlaca() {
            return placa;
        }

        public void setPlaca(String value) {
            this.placa = value;
        }

        public String getTara() {
            return tara;
        }

        public void setTara(String value) {
            this.tara = value;
        }

        public String getCapKG() {
            return capKG;
        }

        public void setCapKG(String value) {
            this.capKG = value;
        }

        public String getCapM3() {
            return capM3;
        }

        public void setCapM3(String value) {
            this.capM3 = value;
        }

        public Prop getProp() {
            return prop;
        }

        public void setProp(Prop value) {
            this.prop = value;
        }

        // There is no setter: callers add to the list this returns. It is created on first access,
        // so the result is never null, while JAXB fills the field directly.
        public List<Condutor> getCondutor() {
            if (condutor == null) {
                condutor = new ArrayList<Condutor>();
            }
            return this.condutor;
        }

        public String getTpCar() {
            return tpCar;
        }

        public void setTpCar(String value) {
            this.tpCar = value;
        }

        public String getUF() {
            return uf;
        }

        public void setUF(String value) {
            this.uf = value;
        }

        // Owner details written in the order CNPJ, RNTRC, xNome, IE, UF, tpProp; only CNPJ is
        // optional.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"cnpj", "rntrc", "xNome", "ie", "uf", "tpProp"})
        public static class Prop extends Valido {

            // Optional and left out when null; the other five are required.
            @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = false, descricao = "CNPJ do proprietário", expressao = "ER01")
            @XmlElement(name = "CNPJ")
            protected String cnpj;

            // The owner's own RNTRC, separate from Rodo's top-level rntrc.
            @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "RNTRC do proprietário", expressao = "ER07")
            @XmlElement(name = "RNTRC", required = true)
            protected String rntrc;

            @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Nome do proprietário", expressao = "ER32")
            @XmlElement(required = true)
            protected String xNome;

            @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "IE do proprietário", expressao = "ER08")
            @XmlElement(name = "IE", required = true)
            protected String ie;

            @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "UF do proprietário", expressao = "D02")
            @XmlElement(name = "UF", required = true)
            protected String uf;

            @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Tipo de proprietário", expressao = "D03")
            @XmlElement(required = true)
            protected String tpProp;

            public String getCNPJ() {
                return cnpj;
            }

            public void setCNPJ(String value) {
                this.cnpj = value;
            }

            public String getRNTRC() {
                return rntrc;
            }

            public void setRNTRC(String value) {
                this.rntrc = value;
            }

            public String getXNome() {
                return xNome;
            }

            public void setXNome(String value) {
                this.xNome = value;
            }

            public String getIE() {
                return ie;
            }

            public void setIE(String value) {
                this.ie = value;
            }

            public String getUF() {
                return uf;
            }

            public void setUF(String value) {
                this.uf = value;
            }

            public String getTpProp() {
                return tpProp;
            }

            public void setTpProp(String value) {
                this.tpProp = value;
            }

        }

        // Same shape as EvIncCondutorMDFe.Condutor but a separate class, so instances of one
        // cannot go into the other's field.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"xNome", "cpf"})
        public static class Condutor extends Valido {

            @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Nome do condutor", expressao = "ER32")
            @XmlElement(required = true)
            protected String xNome;

            @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "CPF do condutor", expressao = "ER02")
            @XmlElement(name = "CPF", required = true)
            protected String cpf;

            public String getXNome() {
                return xNome;
            }

            public void setXNome(String value) {
                this.xNome = value;
            }

            public String getCPF() {
                return cpf;
            }

            public void setCPF(String value) {
                this.cpf = value;
            }

        }

    }

    // Empty type with an empty nested Prop; it is not a field of Rodo, so nothing here writes it.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class VeicReboque extends Valido {

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Prop extends Valido {
        }

    }

}
