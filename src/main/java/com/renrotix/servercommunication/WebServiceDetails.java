/*
 * Holds the SOAP endpoint, its XML namespace and two remote method names, shared through
 * implementing classes.
 */
package com.renrotix.servercommunication;

public interface WebServiceDetails 
{
	public static final String URL = "http://service.example/wsConverter.asmx";
	public static final String SERVICENAMESPACE = "http://tempuri.org/";
	
	public static final String GET_LATLONG_BY_LSD = "GetLatLongByLSD";
	public static final String GET_NEAREST_LSD = "GetNearestLSD";
	
}
