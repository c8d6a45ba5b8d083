package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Part of a small replacement for the ksoap2 SOAP client, which no registry serves: posts the
 * envelope as SOAP 1.1 with the JDK's HttpURLConnection and hands the reply to the envelope.
 */
public class AndroidHttpTransport {

	private final String url;
	private final int timeout;
	/** Set by callers; this replacement keeps no request or reply dumps. */
	public boolean debug;

	public AndroidHttpTransport(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope)
			throws IOException, XmlPullParserException {
		byte[] request = envelope.toXml();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(request);
			}
			// A SOAP fault comes with status 500 and its envelope in the error stream.
			int status = connection.getResponseCode();
			InputStream reply = status < 400 ? connection.getInputStream() : connection.getErrorStream();
			if (reply == null) {
				throw new IOException("HTTP " + status);
			}
			try (InputStream in = reply) {
				envelope.parse(in);
			}
		} finally {
			connection.disconnect();
		}
	}
}
