/*
 * Stand-in for br.com.selsario.eutil.Apoio of the maker's utility library, which no registry
 * serves: reads XML into a JAXB object whatever namespace the XML is in.
 */
package br.com.selsario.eutil;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLFilterImpl;

public class Apoio {

	/**
	 * Returns a new object of objeto's class filled from xml; element namespaces are dropped,
	 * since the JAXB classes have none.
	 */
	public static Object unmarshal(Object objeto, String xml) {
		try {
			UnmarshallerHandler handler = JAXBContext.newInstance(objeto.getClass()).createUnmarshaller()
					.getUnmarshallerHandler();
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			XMLReader reader = spf.newSAXParser().getXMLReader();
			XMLFilterImpl semNamespace = new XMLFilterImpl(reader) {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes atts)
						throws SAXException {
					super.startElement("", localName, localName, atts);
				}

				@Override
				public void endElement(String uri, String localName, String qName) throws SAXException {
					super.endElement("", localName, localName);
				}

				@Override
				public void startPrefixMapping(String prefix, String uri) {
				}

				@Override
				public void endPrefixMapping(String prefix) {
				}
			};
			semNamespace.setContentHandler(handler);
			semNamespace.parse(new InputSource(new StringReader(xml)));
			return handler.getResult();
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		}
	}
}
