package org.ksoap2.serialization;

/**
 * Part of a small replacement for the ksoap2 SOAP client, which no registry serves: the text of a
 * reply's element that holds no other elements.
 */
public class SoapPrimitive {

	private final String value;

	SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}
