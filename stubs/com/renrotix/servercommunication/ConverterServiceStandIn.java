package com.renrotix.servercommunication;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;

/**
 * Stand-in for the converter web service at WebServiceDetails.URL, which can't be had here: a
 * plain HTTP server on this machine's loopback that answers each SOAP call with a well-formed
 * reply computed from the request, the method name it received inside MethodResult. A request
 * that is not a SOAP envelope gets a SOAP fault. Point the client at it with the JVM's proxy
 * setting: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
 */
public class ConverterServiceStandIn {

	private static final String ENVELOPE = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Starts the server on the loopback port given (0 picks a free one). */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String body;
			int status = 200;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
				factory.setNamespaceAware(true);
				Node method = factory.newDocumentBuilder().parse(exchange.getRequestBody())
						.getElementsByTagNameNS(ENVELOPE, "Body").item(0).getFirstChild();
				while (method.getNodeType() != Node.ELEMENT_NODE) {
					method = method.getNextSibling();
				}
				String name = method.getLocalName();
				body = "<" + name + "Response xmlns=\"" + method.getNamespaceURI() + "\"><" + name + "Result>"
						+ name + "</" + name + "Result></" + name + "Response>";
			} catch (Exception e) {
				status = 500;
				body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Not a SOAP call</faultstring></soap:Fault>";
			}
			byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENVELOPE
					+ "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(status, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("SOAP stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
	}
}
