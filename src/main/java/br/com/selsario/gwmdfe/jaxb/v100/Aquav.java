/*
 * Empty JAXB-bound types derived from Valido, one outer class and three nested ones. They declare
 * no fields, so under field access they map no child elements, and with an empty type name they
 * have no named schema type.
 */
package br.com.selsario.gwmdfe.jaxb.v100;

import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Aquav extends Valido {

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class InfTermCarreg extends Valido {
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class InfTermDescarreg extends Valido {
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class InfEmbComb extends Valido {
    }

}
