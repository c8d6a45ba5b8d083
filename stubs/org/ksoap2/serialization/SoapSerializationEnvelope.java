package org.ksoap2.serialization;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Part of a small replacement for the ksoap2 SOAP client, which no registry serves: writes the
 * request as a SOAP 1.1 envelope and reads the reply's body with the JDK's XML classes.
 */
public class SoapSerializationEnvelope {

	public static final int VER11 = 110;
	static final String ENVELOPE_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Puts the method element in the default namespace, as .NET services expect. */
	public boolean dotNet;
	private SoapObject request;
	private Element body;

	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		request = soapObject;
	}

	/** The request envelope as UTF-8 bytes. */
	public byte[] toXml() throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			XMLStreamWriter xml = XMLOutputFactory.newDefaultFactory().createXMLStreamWriter(out, "UTF-8");
			xml.writeStartDocument("UTF-8", "1.0");
			xml.writeStartElement("v", "Envelope", ENVELOPE_NAMESPACE);
			xml.writeNamespace("v", ENVELOPE_NAMESPACE);
			xml.writeStartElement("v", "Body", ENVELOPE_NAMESPACE);
			if (dotNet) {
				xml.writeStartElement(request.name);
				xml.writeDefaultNamespace(request.namespace);
			} else {
				xml.writeStartElement("n0", request.name, request.namespace);
				xml.writeNamespace("n0", request.namespace);
			}
			xml.writeEndDocument();
			xml.close();
			return out.toByteArray();
		} catch (XMLStreamException e) {
			throw new IOException(e);
		}
	}

	/** Keeps the body of a reply; a reply that is not XML raises XmlPullParserException. */
	public void parse(InputStream reply) throws IOException, XmlPullParserException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
			factory.setNamespaceAware(true);
			NodeList bodies = factory.newDocumentBuilder().parse(reply)
					.getElementsByTagNameNS(ENVELOPE_NAMESPACE, "Body");
			body = (Element) bodies.item(0);
		} catch (SAXException e) {
			throw new XmlPullParserException(e.getMessage());
		} catch (ParserConfigurationException e) {
			throw new IOException(e);
		}
	}

	/**
	 * The first result inside the reply's body: a SoapPrimitive for text, a SoapObject for
	 * elements; null when there is none. A SOAP fault raises an IOException.
	 */
	public Object getResponse() throws IOException {
		Element wrapper = firstChild(body);
		if (wrapper != null && "Fault".equals(wrapper.getLocalName())
				&& ENVELOPE_NAMESPACE.equals(wrapper.getNamespaceURI())) {
			throw new IOException("SOAP fault: " + wrapper.getTextContent().trim());
		}
		Element result = firstChild(wrapper);
		return result == null ? null : read(result);
	}

	private static Object read(Element element) {
		Element child = firstChild(element);
		if (child == null) {
			return new SoapPrimitive(element.getTextContent());
		}
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (; child != null; child = element(child.getNextSibling())) {
			object.addProperty(child.getLocalName(), read(child));
		}
		return object;
	}

	private static Element firstChild(Node parent) {
		return parent == null ? null : element(parent.getFirstChild());
	}

	private static Element element(Node node) {
		while (node != null && !(node instanceof Element)) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}
}
