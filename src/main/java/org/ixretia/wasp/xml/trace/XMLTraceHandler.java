package org.ixretia.wasp.xml.trace;

import javax.xml.rpc.handler.Handler;

/** 
 * Handler which stores an XMLTrace in the call context under its trace key.
 */
public interface XMLTraceHandler extends Handler {

	/**
	 * This key is used when a handler is created with a null trace key.
	 */
	public static final String DEFAULT_TRACE_KEY = "XMLTraceHandler.xmlTrace.key";
	/**
	 * The key under which the trace is stored in the call context data.
	 */
	String getTraceKey();
}
