/*
 * Stand-in for br.com.selsario.eutil.ValidadorXML of the maker's utility library, which no
 * registry serves: checks an XML text against an XSD file.
 */
package br.com.selsario.eutil;

import java.io.File;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ValidadorXML {

	/**
	 * "" when xml matches the schema at caminhoXsd, else one line per error.
	 */
	public String validarXML(String caminhoXsd, String xml) throws Exception {
		StringBuilder erros = new StringBuilder();
		Validator validator = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.newSchema(new File(caminhoXsd)).newValidator();
		validator.setErrorHandler(new ErrorHandler() {
			public void warning(SAXParseException e) {
			}

			public void error(SAXParseException e) {
				erros.append(e.getMessage()).append('\n');
			}

			public void fatalError(SAXParseException e) throws SAXException {
				erros.append(e.getMessage()).append('\n');
			}
		});
		try {
			validator.validate(new StreamSource(new StringReader(xml)));
		} catch (SAXException ex) {
			// already recorded by fatalError
		}
		return erros.toString();
	}
}
