/*
 * Signs XML messages with a token's private key and certificate. The text is parsed into a
 * namespace-aware DOM, and each element with the given local name, in any namespace, gets its own
 * XML signature built from its Id. The result is serialised back to text without a declaration.
 * One KeyInfo holding the certificate is built per call and reused for every signature in that
 * call.
 */
package br.com.selsario.gwmdfe;

import br.com.selsario.eutil.Token;

import java.util.Arrays;
import java.util.Collections;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Assina com o certificado do token (XML-DSig, RSA-SHA1) cada elemento pelo seu atributo Id; a
 * Signature fica como ultimo filho do pai do elemento assinado.
 */
public class Assinadora {

	/**
	 * Supplies both the certificate placed in KeyInfo and the private key used to sign, read on
	 * every call.
	 */
	private Token token;

	public Assinadora(Token token) {
		this.token = token;
	}

	public String assinarEnviMDFe(String xml) throws Exception {
		return assinar(xml, "infMDFe");
	}

	public String assinarEnviEvento(String xml) throws Exception {
		return assinar(xml, "infEvento");
	}

	private String assinar(String xml, String tag) throws Exception {
		// Only the owning Document is kept, because the signatures are added to it and the whole
		// document is written out.
		Document doc = Apoio.toElement(xml).getOwnerDocument();

		XMLSignatureFactory fac = XMLSignatureFactory.getInstance("DOM");
		KeyInfoFactory kif = fac.getKeyInfoFactory();
		KeyInfo keyInfo = kif.newKeyInfo(Collections.singletonList(
				kif.newX509Data(Collections.singletonList(token.getCertificado()))));

		// "*" matches any namespace; the list is live, but signing adds only Signature elements,
		// so its length does not change during the loop. If nothing matches, the document comes
		// back re-serialised but unsigned.
		NodeList elementos = doc.getElementsByTagNameNS("*", tag);
		for (int i = 0; i < elementos.getLength(); i++) {
			Element elemento = (Element) elementos.item(i);
			// Marking Id as an ID attribute lets the "#" + Id reference resolve to this element;
			// an element without an Id attribute makes setIdAttribute throw a DOMException.
			elemento.setIdAttribute("Id", true);
			// SHA-1 digest over the element after the enveloped and inclusive canonicalization
			// transforms.
			Reference ref = fac.newReference("#" + elemento.getAttribute("Id"),
					fac.newDigestMethod(DigestMethod.SHA1, null),
					Arrays.asList(fac.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
							fac.newTransform(CanonicalizationMethod.INCLUSIVE, (TransformParameterSpec) null)),
					null, null);
			SignedInfo si = fac.newSignedInfo(
					fac.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
					fac.newSignatureMethod(SignatureMethod.RSA_SHA1, null), Collections.singletonList(ref));
			// Every matched element gets its own SignedInfo and signature; two matches under one
			// parent leave two Signature children there, in document order.
			fac.newXMLSignature(si, keyInfo).sign(new DOMSignContext(token.getChavePrivada(), elemento.getParentNode()));
		}
		// Serialises from the root, so the returned text is the whole message, including every
		// signature added above.
		return Apoio.nodeToString(doc.getDocumentElement());
	}
}
