package br.com.selsario.gwmdfe.jaxb.v100;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the br.com.selsario.gwmdfe.jaxb.v100 package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Both names are in the MDF-e namespace. createMDFe and createConsReciMDFe wrap their values
     * with these names, so the marshalled element gets this namespace and local name whatever the
     * value class is.
     */
    private final static QName _MDFe_QNAME = new QName("http://www.portalfiscal.inf.br/mdfe", "MDFe");

    private final static QName _ConsReciMDFe_QNAME = new QName("http://www.portalfiscal.inf.br/mdfe", "consReciMDFe");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: br.com.selsario.gwmdfe.jaxb.v100
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TUnidCarga }
     * 
     */
    public TUnidCarga createTUnidCarga() {
	// Every create method returns a new instance with fields at their Java defaults. Nothing is
	// cached or shared between calls.
	return new TUnidCarga();
    }

    /**
     * Create an instance of {@link TRetEnviMDFe }
     * 
     */
    public TRetEnviMDFe createTRetEnviMDFe() {
	return new TRetEnviMDFe();
    }

    /**
     * Create an instance of {@link TUnidadeTransp }
     * 
     */
    public TUnidadeTransp createTUnidadeTransp() {
	return new TUnidadeTransp();
    }

    /**
     * Create an instance of {@link TNFeNF }
     * 
     */
    public TNFeNF createTNFeNF() {
	return new TNFeNF();
    }

    /**
     * Create an instance of {@link TNFeNF.InfNF }
     * 
     */
    public TNFeNF.InfNF createTNFeNFInfNF() {
	// Nested types are built with no outer instance, which compiles only because they are static
	// nested classes. The same holds for every nested type below.
	return new TNFeNF.InfNF();
    }

    /**
     * Create an instance of {@link TMDFe }
     * 
     */
    public TMDFe createTMDFe() {
	return new TMDFe();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe }
     * 
     */
    public TMDFe.InfMDFe createTMDFeInfMDFe() {
	return new TMDFe.InfMDFe();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.InfDoc }
     * 
     */
    public TMDFe.InfMDFe.InfDoc createTMDFeInfMDFeInfDoc() {
	return new TMDFe.InfMDFe.InfDoc();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.InfDoc.InfMunDescarga }
     * 
     */
    public TMDFe.InfMDFe.InfDoc.InfMunDescarga createTMDFeInfMDFeInfDocInfMunDescarga() {
	// The returned object is not linked to any parent. It reaches the XML only once the caller
	// places it in the enclosing object.
	return new TMDFe.InfMDFe.InfDoc.InfMunDescarga();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.Ide }
     * 
     */
    public TMDFe.InfMDFe.Ide createTMDFeInfMDFeIde() {
	return new TMDFe.InfMDFe.Ide();
    }

    /**
     * Create an instance of {@link TEndernac }
     * 
     */
    public TEndernac createTEndernac() {
	return new TEndernac();
    }

    /**
     * Create an instance of {@link TEnviMDFe }
     * 
     */
    public TEnviMDFe createTEnviMDFe() {
	return new TEnviMDFe();
    }

    /**
     * Create an instance of {@link TLocal }
     * 
     */
    public TLocal createTLocal() {
	return new TLocal();
    }

    /**
     * Create an instance of {@link TEndeEmi }
     * 
     */
    public TEndeEmi createTEndeEmi() {
	return new TEndeEmi();
    }

    /**
     * Create an instance of {@link TEnderFer }
     * 
     */
    public TEnderFer createTEnderFer() {
	return new TEnderFer();
    }

    /**
     * Create an instance of {@link TEndReEnt }
     * 
     */
    public TEndReEnt createTEndReEnt() {
	return new TEndReEnt();
    }

    /**
     * Create an instance of {@link TEndereco }
     * 
     */
    public TEndereco createTEndereco() {
	return new TEndereco();
    }

    /**
     * Create an instance of {@link TEndOrg }
     * 
     */
    public TEndOrg createTEndOrg() {
	return new TEndOrg();
    }

    /**
     * Create an instance of {@link TUnidCarga.LacUnidCarga }
     * 
     */
    public TUnidCarga.LacUnidCarga createTUnidCargaLacUnidCarga() {
	return new TUnidCarga.LacUnidCarga();
    }

    /**
     * Create an instance of {@link TRetEnviMDFe.InfRec }
     * 
     */
    public TRetEnviMDFe.InfRec createTRetEnviMDFeInfRec() {
	return new TRetEnviMDFe.InfRec();
    }

    /**
     * Create an instance of {@link TUnidadeTransp.LacUnidTransp }
     * 
     */
    public TUnidadeTransp.LacUnidTransp createTUnidadeTranspLacUnidTransp() {
	return new TUnidadeTransp.LacUnidTransp();
    }

    /**
     * Create an instance of {@link TNFeNF.InfNFe }
     * 
     */
    public TNFeNF.InfNFe createTNFeNFInfNFe() {
	return new TNFeNF.InfNFe();
    }

    /**
     * Create an instance of {@link TNFeNF.InfNF.Emi }
     * 
     */
    public TNFeNF.InfNF.Emi createTNFeNFInfNFEmi() {
	return new TNFeNF.InfNF.Emi();
    }

    /**
     * Create an instance of {@link TNFeNF.InfNF.Dest }
     * 
     */
    public TNFeNF.InfNF.Dest createTNFeNFInfNFDest() {
	return new TNFeNF.InfNF.Dest();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.Emit }
     * 
     */
    public TMDFe.InfMDFe.Emit createTMDFeInfMDFeEmit() {
	return new TMDFe.InfMDFe.Emit();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.InfModal }
     * 
     */
    public TMDFe.InfMDFe.InfModal createTMDFeInfMDFeInfModal() {
	return new TMDFe.InfMDFe.InfModal();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.Tot }
     * 
     */
    public TMDFe.InfMDFe.Tot createTMDFeInfMDFeTot() {
	return new TMDFe.InfMDFe.Tot();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.Lacres }
     * 
     */
    public TMDFe.InfMDFe.Lacres createTMDFeInfMDFeLacres() {
	return new TMDFe.InfMDFe.Lacres();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.InfAdic }
     * 
     */
    public TMDFe.InfMDFe.InfAdic createTMDFeInfMDFeInfAdic() {
	return new TMDFe.InfMDFe.InfAdic();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfCTe }
     * 
     */
    public TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfCTe createTMDFeInfMDFeInfDocInfMunDescargaInfCTe() {
	return new TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfCTe();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfCTe }
     * 
     */
    public TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfCTe createTMDFeInfMDFeInfDocInfMunDescargaInfCT() {
	return new TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfCTe();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfNFe }
     * 
     */
    public TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfNFe createTMDFeInfMDFeInfDocInfMunDescargaInfNFe() {
	return new TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfNFe();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfNF }
     * 
     */
    public TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfNF createTMDFeInfMDFeInfDocInfMunDescargaInfNF() {
	return new TMDFe.InfMDFe.InfDoc.InfMunDescarga.InfNF();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.Ide.InfMunCarrega }
     * 
     */
    public TMDFe.InfMDFe.Ide.InfMunCarrega createTMDFeInfMDFeIdeInfMunCarrega() {
	return new TMDFe.InfMDFe.Ide.InfMunCarrega();
    }

    /**
     * Create an instance of {@link TMDFe.InfMDFe.Ide.InfPercurso }
     * 
     */
    public TMDFe.InfMDFe.Ide.InfPercurso createTMDFeInfMDFeIdeInfPercurso() {
	return new TMDFe.InfMDFe.Ide.InfPercurso();
    }

    /**
     * Create an instance of {@link TConsStatServ }
     * 
     */
    public TConsStatServ createTConsStatServ() {
	return new TConsStatServ();
    }

    /**
     * Create an instance of {@link TRetConsStatServ }
     * 
     */
    public TRetConsStatServ createTRetConsStatServ() {
	return new TRetConsStatServ();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TMDFe }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.portalfiscal.inf.br/mdfe", name = "MDFe")
    public JAXBElement<TMDFe> createMDFe(TMDFe value) {
	// A null scope declares MDFe as a global element rather than one local to a class. The QName
	// decides the element name written, not TMDFe.
	return new JAXBElement<TMDFe>(_MDFe_QNAME, TMDFe.class, null, value);
    }

    /**
     * Create an instance of {@link TProtMDFe }
     * 
     */
    public TProtMDFe createTProtMDFe() {
	return new TProtMDFe();
    }

    /**
     * Create an instance of {@link TConsReciMDFe }
     * 
     */
    public TConsReciMDFe createTConsReciMDFe() {
	return new TConsReciMDFe();
    }

    /**
     * Create an instance of {@link TRetConsReciMDFe }
     * 
     */
    public TRetConsReciMDFe createTRetConsReciMDFe() {
	return new TRetConsReciMDFe();
    }

    /**
     * Create an instance of {@link TProtMDFe.InfProt }
     * 
     */
    public TProtMDFe.InfProt createTProtMDFeInfProt() {
	return new TProtMDFe.InfProt();
    }

    /**
     * Create an instance of {@link TRetEvento }
     * 
     */
    public TRetEvento createTRetEvento() {
	return new TRetEvento();
    }

    /**
     * Create an instance of {@link TEvento }
     * 
     */
    public TEvento createTEvento() {
	return new TEvento();
    }

    /**
     * Create an instance of {@link TEvento.InfEvento }
     * 
     */
    public TEvento.InfEvento createTEventoInfEvento() {
	return new TEvento.InfEvento();
    }

    /**
     * Create an instance of {@link TConsSitMDFe }
     * 
     */
    public TConsSitMDFe createTConsSitMDFe() {
	return new TConsSitMDFe();
    }

    /**
     * Create an instance of {@link TRetConsSitMDFe }
     * 
     */
    public TRetConsSitMDFe createTRetConsSitMDFe() {
	return new TRetConsSitMDFe();
    }

    /**
     * Create an instance of {@link TProcEvento }
     * 
     */
    public TProcEvento createTProcEvento() {
	return new TProcEvento();
    }

    /**
     * Create an instance of {@link TRetEvento.InfEvento }
     * 
     */
    public TRetEvento.InfEvento createTRetEventoInfEvento() {
	return new TRetEvento.InfEvento();
    }

    /**
     * Create an instance of {@link TEvento.InfEvento.DetEvento }
     * 
     */
    public TEvento.InfEvento.DetEvento createTEventoInfEventoDetEvento() {
	return new TEvento.InfEvento.DetEvento();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TConsReciMDFe }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.portalfiscal.inf.br/mdfe", name = "consReciMDFe")
    public JAXBElement<TConsReciMDFe> createConsReciMDFe(TConsReciMDFe value) {
	// Same wrapping as createMDFe. The QName, not the TConsReciMDFe class, fixes the element name
	// and namespace used when marshalling.
	return new JAXBElement<TConsReciMDFe>(_ConsReciMDFe_QNAME, TConsReciMDFe.class, null, value);
    }

    /**
     * The methods from here down have no element declarations and only return new empty objects.
     * JAXB still treats the return type of each create method in a registry as a bound class. That
     * is how a context built for this package learns of MdfeProc, the modal types, the event types
     * and the not-closed query types.
     */
    public MdfeProc createMdfeProc() {
        return new MdfeProc();
    }

    
    public Aquav createAquav() {
        return new Aquav();
    }

    
    public Aquav.InfTermCarreg createAquavInfTermCarreg() {
        return new Aquav.InfTermCarreg();
    }

    
    public Aquav.InfTermDescarreg createAquavInfTermDescarreg() {
        return new Aquav.InfTermDescarreg();
    }

    
    public Aquav.InfEmbComb createAquavInfEmbComb() {
        return new Aquav.InfEmbComb();
    }

    
    public Aereo createAereo() {
        return new Aereo();
    }

    
    public Rodo createRodo() {
        return new Rodo();
    }

    
    public Rodo.ValePed createRodoValePed() {
        return new Rodo.ValePed();
    }

    
    public Rodo.VeicReboque createRodoVeicReboque() {
        return new Rodo.VeicReboque();
    }

    
    public Rodo.VeicTracao createRodoVeicTracao() {
        return new Rodo.VeicTracao();
    }

    
    public Rodo.ValePed.Disp createRodoValePedDisp() {
        return new Rodo.ValePed.Disp();
    }

    
    public Rodo.VeicReboque.Prop createRodoVeicReboqueProp() {
        return new Rodo.VeicReboque.Prop();
    }

    
    public Rodo.VeicTracao.Prop createRodoVeicTracaoProp() {
        return new Rodo.VeicTracao.Prop();
    }

    
    public Rodo.VeicTracao.Condutor createRodoVeicTracaoCondutor() {
        return new Rodo.VeicTracao.Condutor();
    }

    
    public Ferrov createFerrov() {
        return new Ferrov();
    }

    
    public Ferrov.Trem createFerrovTrem() {
        return new Ferrov.Trem();
    }

    
    public Ferrov.Vag createFerrovVag() {
        return new Ferrov.Vag();
    }

    
    public EvEncMDFe createEvEncMDFe() {
        return new EvEncMDFe();
    }

    
    public EvCancMDFe createEvCancMDFe() {
        return new EvCancMDFe();
    }

    
    public EvIncCondutorMDFe createEvIncCondutorMDFe() {
        return new EvIncCondutorMDFe();
    }

 
    public TConsMDFeNaoEnc createTConsMDFeNaoEnc() {
        return new TConsMDFeNaoEnc();
    }

    
    public TRetConsMDFeNaoEnc createTRetConsMDFeNaoEnc() {
        return new TRetConsMDFeNaoEnc();
    }



}
