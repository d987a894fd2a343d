/*
 * JAXB-bound holder for the aereo XML element, with six mandatory string fields that describe an
 * aircraft and its flight. Because mapping is by field access, JAXB reads and writes the protected
 * fields directly, emitting them in the propOrder sequence, so the getters and setters serve only
 * Java callers. Each field also carries a LayField annotation that marks it mandatory and
 * alphanumeric and names an expression code, alongside the XmlElement required flag.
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
 * <p>Classe Java de anonymous complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="nac" type="{}TUfEmi"/&gt;
 *         &lt;element name="matr" type="{}TMatricula"/&gt;
 *         &lt;element name="nVoo" type="{}TVoo"/&gt;
 *         &lt;element name="cAerEmb" type="{}TIdAerop"/&gt;
 *         &lt;element name="cAerDes" type="{}TIdAerop"/&gt;
 *         &lt;element name="dVoo" type="{}TData"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"nac", "matr", "nVoo", "cAerEmb", "cAerDes", "dVoo"})
@XmlRootElement(name = "aereo")
public class Aereo extends Valido {

	// Fields follow the propOrder sequence; renaming one without updating propOrder makes JAXB
	// context creation fail.
	@LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Nacionalidade da Aeronave", expressao = "ER32")
    @XmlElement(required = true)
    protected String nac;
    
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Matricula da Aeronave", expressao = "ER32")
    @XmlElement(required = true)
    protected String matr;
    
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "N\ufffd Do V\ufffdo", expressao = "ER32")
    @XmlElement(required = true)
    protected String nVoo;
    
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Cod Aeroporto de Embarque", expressao = "ER32")
    @XmlElement(required = true)
    protected String cAerEmb;
    
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Cod Aeroporto de Desembarque", expressao = "ER32")
    @XmlElement(required = true)
    protected String cAerDes;
    
    // Unlike the other five fields, this one uses expression ER33, and the date is kept as a plain
    // string rather than a date type.
    @LayField(type = LayField.ALFA_NUMERICO, obrigatorio = true, descricao = "Data do V\ufffdo", expressao = "ER33")
    @XmlElement(required = true)
    protected String dVoo;

    
    // Getters return the raw field, which stays null until it is set or unmarshalled.
    public String getNac() {
        return nac;
    }

    
    public void setNac(String value) {
        this.nac = value;
    }

    
    public String getMatr() {
        return matr;
    }

    
    public void setMatr(String value) {
        this.matr = value;
    }

    
    // Accessor names capitalise the second letter, as in getNVoo; JAXB ignores them because it
    // maps by field.
    public String getNVoo() {
        return nVoo;
    }

    
    public void setNVoo(String value) {
        this.nVoo = value;
    }

    
    public String getCAerEmb() {
        return cAerEmb;
    }

    
    public void setCAerEmb(String value) {
        this.cAerEmb = value;
    }

    
    public String getCAerDes() {
        return cAerDes;
    }

    
    public void setCAerDes(String value) {
        this.cAerDes = value;
    }

    
    public String getDVoo() {
        return dVoo;
    }

    
    // Setters store the value as given, with no format, length or null check.
    public void setDVoo(String value) {
        this.dVoo = value;
    }

}
