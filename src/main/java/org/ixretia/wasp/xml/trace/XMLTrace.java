package org.ixretia.wasp.xml.trace;

/** 
 * Trace of the currently open XML elements.
 */
public interface XMLTrace {

	/**
	 * XMLTraceImpl writes one line per open element, outermost first.
	 */
	public String getXMLStackDump();
}
