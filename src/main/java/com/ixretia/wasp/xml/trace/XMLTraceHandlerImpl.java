package com.ixretia.wasp.xml.trace;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.soap.SOAPPart;

import org.idoox.xml.TokenizerSource;
import org.ixretia.wasp.webservice.Current;
import org.ixretia.wasp.xml.trace.XMLTraceHandler;

/** 
 * Handler which wraps the message tokenizer with a tracing one and stores
 * the trace in the call context under the trace key.
 */
public class XMLTraceHandlerImpl extends GenericHandler implements XMLTraceHandler {

	String traceKey;

	public XMLTraceHandlerImpl(String traceKey) {
		super();
		// The trace key is never null, so the trace is always stored under some key.
		if (traceKey != null)
			this.traceKey = traceKey;
		else
			this.traceKey = XMLTraceHandler.DEFAULT_TRACE_KEY;
	}

	/**
	 * Sets TracingTokenizerWrapper for fetching parser position.
	 */
	public boolean handleRequest(MessageContext msgCtx) throws SOAPFaultException {
		// A context that is not a SOAPMessageContext throws ClassCastException here.
		SOAPPart soapPart = ((SOAPMessageContext)msgCtx).getMessage().getSOAPPart();

		setWrappingTokenizer(soapPart);

		return true;
	}

	/**
	 * Sets TracingTokenizerWrapper for fetching parser position.
	 */
	public boolean handleResponse(MessageContext msgCtx) {
		// Responses get a fresh tracer of their own, stored under the same key as the request's.
		SOAPPart soapPart = ((SOAPMessageContext)msgCtx).getMessage().getSOAPPart();

		setWrappingTokenizer(soapPart);

		return true;
	}

	public QName[] getHeaders() {
		// This handler processes no headers.
		return null;
	}

	public String getTraceKey() {
		return traceKey;
	}

	/**
	 * Setting TracingTokenizerWrapper for fetching parser position.
	 * @param soapPart SOAPPart with XML content
	 */
	private void setWrappingTokenizer(SOAPPart soapPart) throws JAXRPCException {
		try {
			// The content must be a TokenizerSource, or the cast fails and is wrapped below.
			TokenizerSource tokenizerSource = (TokenizerSource)soapPart.getContent();
			XMLTraceImpl tracer = new XMLTraceImpl();
			TracingTokenizerWrapper tracingTokenizer = new TracingTokenizerWrapper(tokenizerSource.getTokenizer(),
					tracer);
			// The tracer is stored before the tokenizer is swapped, so it can be looked up by key
			// while parsing runs.
			Current.getCallContext().getContextData().put(traceKey, tracer);

			tokenizerSource.setTokenizer(tracingTokenizer);
			// The content is written back so the part uses the wrapping tokenizer.
			soapPart.setContent(tokenizerSource);
		} catch (Exception e) {
			// Every failure, including a failed cast, surfaces as a JAXRPCException.
			throw new JAXRPCException(e);
		}
	}
}
