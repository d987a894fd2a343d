/*
 * Parses a fixed event-response XML into TRetEvento with Apoio.unmarshall and prints its status
 * and version. setXmlNsMDFe parses an XML string with AXIOM, adds the MDF-e namespace attribute to
 * an enviMDFe root and its direct MDFe children, and prints the tree. It returns nothing, so its
 * changes show only in that printed output.
 */
package br.com.selsario.gwmdfe;

import br.com.selsario.gwmdfe.jaxb.v300.TRetEvento;

import java.util.Iterator;

import javax.xml.stream.XMLStreamException;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.impl.llom.util.AXIOMUtil;

public class Teste2 {
    public static void main(String[] args) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><retEventoMDFe versao=\"3.00\"><infEvento Id=\"ID\"><tpAmb>2</tpAmb><verAplic>RS20161004163720</verAplic><cOrgao>26</cOrgao><cStat>598</cStat><xMotivo>Rejei\uFFFD\uFFFDo: Usar somente o namespace padr\uFFFDo do MDF-e</xMotivo></infEvento></retEventoMDFe>";

        Teste2.testemarsh(xml);
    }

    public static TRetEvento testemarsh(String xml) {
        System.out.println("xml: " + xml);
        TRetEvento retEnviMDFe = new TRetEvento();
        // The object returned by unmarshall replaces the empty instance created on the line above.
        retEnviMDFe = (TRetEvento) Apoio.unmarshall(retEnviMDFe, xml);
        System.out.println("hi1 : " + retEnviMDFe.getInfEvento().getCStat());
        System.out.println("hi1 : " + retEnviMDFe.getVersao());
        return retEnviMDFe;
    }

    private static void setXmlNsMDFe(String enviMDFeS)
            throws XMLStreamException {
        OMElement omeAux = AXIOMUtil.stringToOM(enviMDFeS);
        System.out.println("omeAux: " + omeAux.getLocalName());

        // The root gets the attribute only when it is named enviMDFe, while direct children named
        // MDFe get it whatever the root is called.
        if (omeAux.getLocalName().equals("enviMDFe")) {
            omeAux.addAttribute("xmlns", "http://www.portalfiscal.inf.br/mdfe", null);
        }
        Iterator<?> children = omeAux.getChildrenWithLocalName("MDFe");

        System.out.println("setXmlNsMDFe: " + children.hasNext());
        while (children.hasNext()) {
            OMElement omElement = (OMElement) children.next();

            System.out.println("omElement.getLocalName(): " + omElement.getLocalName());
            if (omElement != null) {
                if ("MDFe".equals(omElement.getLocalName())) {
                    omElement.addAttribute("xmlns", "http://www.portalfiscal.inf.br/mdfe", null);
                }
            }
        }
        System.out.println("omAxn: " + omeAux.toString());
    }
}
