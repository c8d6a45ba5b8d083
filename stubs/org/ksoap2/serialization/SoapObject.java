package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of a small replacement for the ksoap2 SOAP client, which no registry serves: a SOAP element
 * with its namespace and name, and the child values that a reply gave it.
 */
public class SoapObject {

	final String namespace;
	final String name;
	private final List<String> propertyNames = new ArrayList<String>();
	private final List<Object> propertyValues = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	void addProperty(String propertyName, Object value) {
		propertyNames.add(propertyName);
		propertyValues.add(value);
	}

	/** The name and the children, e.g. "Point{Lat=53.5; Long=-113.5; }". */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(name).append('{');
		for (int i = 0; i < propertyNames.size(); i++) {
			text.append(propertyNames.get(i)).append('=').append(propertyValues.get(i)).append("; ");
		}
		return text.append('}').toString();
	}
}
