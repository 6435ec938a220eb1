package com.ixretia.wasp.xml.trace;

import org.ixretia.wasp.xml.trace.XMLTraceHandler;

/**
 * Default factory, used when system property wasp.xml.trace.handler.factory.class is not set.
 */
public class XMLTraceHandlerFactoryImpl extends XMLTraceHandlerFactory {

	public XMLTraceHandler newXMLTraceHandler(String traceKey) {
		return new XMLTraceHandlerImpl(traceKey);
	}

	public XMLTraceHandler newXMLTraceHandler() {
		// A null key makes the handler fall back to XMLTraceHandler.DEFAULT_TRACE_KEY.
		return new XMLTraceHandlerImpl(null);
	}
}
