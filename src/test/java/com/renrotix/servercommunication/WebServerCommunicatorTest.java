/*
 * Calls WebServerCommunicator's shared instance for one SOAP method at a time and sends its HTTP
 * traffic through the JVM proxy properties. The first test points that proxy at a local HttpServer
 * from ConverterServiceStandIn, and the second at a port with nothing listening. The properties
 * are cloned when the instance is made and restored after each test, so a proxy setting never
 * carries into later tests.
 */
package com.renrotix.servercommunication;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;

/** The SOAP client against the stand-in service, reached through the JVM's proxy setting. */
public class WebServerCommunicatorTest {

	/**
	 * JUnit makes a new instance for each test, so this copy is taken before that test sets any
	 * proxy.
	 */
	private final Properties saved = (Properties) System.getProperties().clone();

	@After
	public void restoreTheProxySetting() {
		System.setProperties(saved);
	}

	private static String call(String method) {
		WebServerCommunicator client = WebServerCommunicator.getInstance();
		client.setMethodName(method);
		return client.connectToWebService(client.getSoapObject());
	}

	private static void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Test
	public void eachMethodGetsTheStandInsReply() throws Exception {
		// Port 0 lets the system choose a free port, which is then read back from the server's
		// address.
		HttpServer service = ConverterServiceStandIn.start(0);
		try {
			proxyTo(service.getAddress().getPort());
			assertEquals("GetLatLongByLSD", call(WebServiceDetails.GET_LATLONG_BY_LSD));
			assertEquals("GetNearestLSD", call(WebServiceDetails.GET_NEAREST_LSD));
		} finally {
			service.stop(0);
		}
	}

	@Test
	public void aFailedCallReturnsAnEmptyReply() throws Exception {
		int closed;
		// Opening and closing a socket on port 0 yields a port that was free and now has no
		// listener, so a connection to it is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		proxyTo(closed);
		// The client turns the failed connection into an empty string instead of throwing.
		assertEquals("", call(WebServiceDetails.GET_NEAREST_LSD));
	}
}
