/*
 * Maps procEventoMDFe, a root element that pairs a TEvento request with the TRetEvento reply to
 * it, written in that order, with versao as an attribute. Neither child nor the attribute carries
 * LayField metadata, so these fields declare only their XML mapping.
 */
package br.com.selsario.gwmdfe.jaxb.v100;

import br.com.selsario.gwmdfe.validacao.Valido;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Evento com o seu retorno (procEventoMDFe).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TProcEvento", propOrder = {"eventoMDFe", "retEventoMDFe"})
@XmlRootElement(name = "procEventoMDFe")
public class TProcEvento extends Valido {

    // The element name comes from the field name, eventoMDFe. The content is marshalled through
    // TEvento's own mapping, signature included.
    @XmlElement(required = true)
    protected TEvento eventoMDFe;

    @XmlElement(required = true)
    protected TRetEvento retEventoMDFe;

    @XmlAttribute(name = "versao", required = true)
    protected String versao;

    public TEvento getEventoMDFe() {
        return eventoMDFe;
    }

    public void setEventoMDFe(TEvento value) {
        this.eventoMDFe = value;
    }

    public TRetEvento getRetEventoMDFe() {
        return retEventoMDFe;
    }

    public void setRetEventoMDFe(TRetEvento value) {
        this.retEventoMDFe = value;
    }

    public String getVersao() {
        return versao;
    }

    public void setVersao(String value) {
        this.versao = value;
    }

}
