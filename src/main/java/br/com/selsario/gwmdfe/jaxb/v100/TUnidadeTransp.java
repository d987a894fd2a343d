/*
 * Declares an empty JAXB-bound type TUnidadeTransp and an empty anonymous nested type, so as
 * written neither binds any element or attribute.
 */
package br.com.selsario.gwmdfe.jaxb.v100;

import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUnidadeTransp")
public class TUnidadeTransp extends Valido {

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class LacUnidTransp extends Valido {
    }

}
