/*
 * Sends SOAP 1.1 requests to the endpoint in WebServiceDetails and returns the reply as text.
 * Callers first call setMethodName, which fixes both the request element name and the SOAPAction.
 * They then build a request with getSoapObject, add its parameters and pass it to
 * connectToWebService. The one shared instance keeps the method name, action and last response, so
 * all callers share that state.
 */
package com.renrotix.servercommunication;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.AndroidHttpTransport;
import org.xmlpull.v1.XmlPullParserException;

public class WebServerCommunicator implements WebServiceDetails
{

	private static WebServerCommunicator ref =null;
	private String METHOD_NAME = null;
	private String SOAP_ACTION = null;	
	
	String response = "";
	
	public static WebServerCommunicator getInstance()
	{
		if (ref==null)
		{
			ref= new WebServerCommunicator();
		}
		return ref;
	}
	
	public String connectToWebService(SoapObject soapObject)
	{
		// Cleared first so that a failed call or an unrecognised reply returns "" rather than the
		// previous result.
		response = "";
		// Transport timeout in milliseconds: 90000 is 90 seconds.
		int timeout = 90000;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);
		AndroidHttpTransport httpTransport = new AndroidHttpTransport(URL,timeout);
		httpTransport.debug = true;

		try 
		{
			httpTransport.call(SOAP_ACTION, envelope);
			Object responseData = envelope.getResponse();
			
			if (responseData instanceof SoapObject)
			{
				SoapObject soapResult = (SoapObject) responseData;
				response = soapResult.toString();
			}
			else if(responseData instanceof SoapPrimitive)
			{
				SoapPrimitive primitiveResult = (SoapPrimitive) responseData;
				response = primitiveResult.toString();
			}
			
			
		} 
		catch (XmlPullParserException exception) 
		{
			System.out.println("Exception: In WebServerCommunicator"+exception.toString());
		}
		catch (Exception exception) 
		{

			System.out.println("Exception: In WebServerCommunicator"+exception.toString());
		}
		return response;
	}

	public SoapObject getSoapObject()
	{
		return new SoapObject(SERVICENAMESPACE, METHOD_NAME);
	}

	/**
	 * This method is used to set method name and SoapAction
	 * @param methodName
	 * 		  Contains method name.
	 */
	public void setMethodName(String methodName)
	{
		METHOD_NAME = methodName;
		SOAP_ACTION = SERVICENAMESPACE + methodName;
		
	}
}
