/*
 * Static helpers the other classes call: date formatting, zero-padding, cycling weights, looking
 * up no-argument methods by name, and moving XML between JAXB objects, text, DOM elements and
 * Axiom elements. One JAXB context per bound class is kept in a concurrent map that every caller
 * shares, so repeated marshalling and unmarshalling of a class reuse it. Marshallers and
 * unmarshallers are created anew on each call. Text goes in and out through StringReader and
 * StringWriter, and only the File overload of marshall writes to disk.
 */
package br.com.selsario.gwmdfe;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.util.AXIOMUtil;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Rotinas de apoio: datas, preenchimento, reflexao e conversoes entre objetos JAXB, texto, DOM e
 * Axiom.
 */
public class Apoio {

	/**
	 * Public and static, so one value is shared by the whole process; setDebug and direct
	 * assignment both change it.
	 */
	public static boolean debug;

	/**
	 * Keyed by the runtime class being bound; building a JAXBContext is costly, so the cache keeps
	 * each class's context for the life of the process.
	 */
	private static final Map<Class<?>, JAXBContext> CONTEXTOS = new ConcurrentHashMap<Class<?>, JAXBContext>();

	public static void setDebug(boolean debug) {
		Apoio.debug = debug;
	}

	/**
	 * A new formatter is built on each call, so concurrent callers share no formatter state; an
	 * invalid pattern makes the constructor throw IllegalArgumentException.
	 */
	public static String getFormatData(Date data, String formato) {
		return new SimpleDateFormat(formato).format(data);
	}

	/**
	 * Zeros on the left up to tamanho; a longer value is returned as is.
	 */
	public static String fillZero(String valor, int tamanho) {
		// Null is treated as empty, so fillZero(null, 3) gives "000" and fillZero("42", 5) gives
		// "00042"; a tamanho of zero or less returns valor unchanged.
		StringBuilder sb = new StringBuilder(valor == null ? "" : valor);
		while (sb.length() < tamanho) {
			sb.insert(0, '0');
		}
		return sb.toString();
	}

	/**
	 * The weight for a position, cycling through the array.
	 */
	public static int getPeso(int posicao, int[] pesos) {
		// Example: with pesos {2, 3, 4}, posicao 4 gives 4 % 3 = 1 and weight 3; an empty array
		// throws ArithmeticException from the modulo, and a negative posicao yields a negative
		// index and ArrayIndexOutOfBoundsException.
		return pesos[posicao % pesos.length];
	}

	/**
	 * The public no-argument method named prefixo + campo, the case of the letters aside.
	 */
	public static Method makeMethod(String campo, String prefixo, Object objeto) throws NoSuchMethodException {
		// getMethods includes inherited public methods, so getters from superclasses are found;
		// e.g. campo "cuf" with prefixo "get" matches getCUF. If two names differ only by case,
		// the first in reflection order wins, and that order is unspecified.
		for (Method metodo : objeto.getClass().getMethods()) {
			if (metodo.getParameterCount() == 0 && metodo.getName().equalsIgnoreCase(prefixo + campo)) {
				return metodo;
			}
		}
		throw new NoSuchMethodException(prefixo + campo);
	}

	private static JAXBContext getContexto(Class<?> classe) throws JAXBException {
		// The check and the put are separate steps, so two threads seeing a new class together may
		// each build a context; the later put replaces the earlier one, and both are usable.
		JAXBContext contexto = CONTEXTOS.get(classe);
		if (contexto == null) {
			contexto = JAXBContext.newInstance(classe);
			CONTEXTOS.put(classe, contexto);
		}
		return contexto;
	}

	private static Marshaller getMarshaller(Object objeto, boolean fragmento) throws JAXBException {
		// The context comes from the object's runtime class, so the object must be of a type JAXB
		// can bind; UTF-8 is both declared and written.
		Marshaller marshaller = getContexto(objeto.getClass()).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, fragmento);
		return marshaller;
	}

	/**
	 * With fragmento, the XML declaration is left out.
	 */
	public static String marshall(Object objeto, boolean fragmento) throws JAXBException {
		StringWriter sw = new StringWriter();
		// The whole document is held in memory before it is returned.
		getMarshaller(objeto, fragmento).marshal(objeto, sw);
		return sw.toString();
	}

	public static void marshall(Object objeto, boolean fragmento, File arquivo) throws JAXBException, FileNotFoundException {
		getMarshaller(objeto, fragmento).marshal(objeto, arquivo);
	}

	/**
	 * A new object of objeto's class read from xml, whatever its root element is called.
	 */
	public static Object unmarshall(Object objeto, String xml) {
		try {
			// Passing the declared type lets the root element have any name; objeto only supplies
			// its class and is not modified. A JAXBException surfaces as an unchecked
			// IllegalArgumentException.
			return getContexto(objeto.getClass()).createUnmarshaller()
					.unmarshal(new StreamSource(new StringReader(xml)), objeto.getClass()).getValue();
		} catch (JAXBException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public static Element toElement(String xml) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Namespace awareness is required for Assinadora's getElementsByTagNameNS lookup and for
		// XML signature processing to see the namespaces.
		dbf.setNamespaceAware(true);
		// The returned element stays attached to its Document, which Assinadora reaches through
		// getOwnerDocument.
		return dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
	}

	public static String nodeToString(Node node) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		// Only the node's markup is written, with no XML declaration and no indentation requested.
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter sw = new StringWriter();
		transformer.transform(new DOMSource(node), new StreamResult(sw));
		return sw.toString();
	}

	public static OMElement createOMElement(String xml) throws XMLStreamException {
		// Malformed text raises XMLStreamException.
		return AXIOMUtil.stringToOM(xml);
	}

	/**
	 * The day of data at the time of hora, in the default zone with its offset, to the second.
	 */
	public static XMLGregorianCalendar converterDataToGregorianCalendarFusoHorario(Date data, Date hora) throws Exception {
		// Both calendars and the GregorianCalendar below use the default zone, so the offset in
		// the result is the one that zone has on data's day.
		Calendar dia = Calendar.getInstance();
		dia.setTime(data);
		Calendar horario = Calendar.getInstance();
		horario.setTime(hora);
		// Example: data on some day at 00:00 and hora on any day at 14:30:15.500 give that day at
		// 14:30:15; hora's date and milliseconds are dropped.
		GregorianCalendar gc = new GregorianCalendar(dia.get(Calendar.YEAR), dia.get(Calendar.MONTH),
				dia.get(Calendar.DAY_OF_MONTH), horario.get(Calendar.HOUR_OF_DAY), horario.get(Calendar.MINUTE),
				horario.get(Calendar.SECOND));
		XMLGregorianCalendar xgc = DatatypeFactory.newInstance().newXMLGregorianCalendar(gc);
		// Sets the milliseconds to zero, so no fractional part of hora is carried into the result.
		xgc.setMillisecond(0);
		return xgc;
	}
}
