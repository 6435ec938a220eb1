/*
 * Each test wraps an XML string in a MessageContextImpl and passes it to a handler as a request or
 * a response. It then reads the tokenizer left in the message and compares the trace with the
 * expected open elements. The trace is the one stored in this thread's call context. The tests
 * cover the factory's fallback when the class is missing, tracing during normal reads, the trace
 * after a parse error, and rejection of content that is not a TokenizerSource.
 */
package com.ixretia.wasp.xml.trace;

import static org.junit.Assert.*;

import java.io.StringReader;

import javax.xml.rpc.JAXRPCException;
import javax.xml.transform.stream.StreamSource;

import org.idoox.xml.Tokenizer;
import org.idoox.xml.TokenizerException;
import org.idoox.xml.TokenizerSource;
import org.ixretia.wasp.webservice.Current;
import org.ixretia.wasp.webservice.MessageContextImpl;
import org.ixretia.wasp.xml.trace.XMLTrace;
import org.ixretia.wasp.xml.trace.XMLTraceHandler;
import org.junit.Test;

/**
 * Tests of the factory and of the tracing of requests and responses.
 */
public class XMLTraceHandlerTest {

	/**
	 * The dump expected with a and b open: one line per element, as namespace:localName, each
	 * indented one tab deeper than its parent.
	 */
	static final String OPEN = "<urn:t:a ...>\n\t<urn:t:b ...>\n";

	XMLTraceHandlerFactory factory = XMLTraceHandlerFactory.newInstance();

	Tokenizer handle(XMLTraceHandler handler, String xml, boolean request) throws Exception {
		MessageContextImpl msgCtx = new MessageContextImpl(new StringReader(xml));
		if (request)
			handler.handleRequest(msgCtx);
		else
			handler.handleResponse(msgCtx);
		return ((TokenizerSource)msgCtx.getMessage().getSOAPPart().getContent()).getTokenizer();
	}

	String dump(String key) {
		return ((XMLTrace)Current.getCallContext().getContextData().get(key)).getXMLStackDump();
	}

	@Test
	public void newInstanceGivesDefaultOrNullForMissingClass() {
		assertTrue(factory instanceof XMLTraceHandlerFactoryImpl);
		// A class that cannot be loaded makes newInstance return null, not throw. The finally
		// clears the property so that later tests get the default factory again.
		System.setProperty(XMLTraceHandlerFactory.CLASS_PROPERTY_NAME, "no.such.Factory");
		try {
			assertNull(XMLTraceHandlerFactory.newInstance());
		} finally {
			System.clearProperty(XMLTraceHandlerFactory.CLASS_PROPERTY_NAME);
		}
	}

	@Test
	public void requestTraceHoldsOpenElements() throws Exception {
		Tokenizer tokenizer = handle(factory.newXMLTraceHandler("some key"), "<a xmlns='urn:t'><b><c/></b></a>", true);
		// Three next() calls return the start tags of a, b and c, so the trace holds three open
		// elements.
		for (int i = 0; i < 3; i++)
			tokenizer.next();
		assertEquals(OPEN + "\t\t<urn:t:c ...>\n", dump("some key"));
		// The wrapper's own dump is the same text with the current depth put in front.
		assertEquals("current element depth: 3, element stack dump:\n" + dump("some key"),
				((TracingTokenizerWrapper)tokenizer).getXMLStackDump());
		// The end tags of c and then b leave only a open.
		tokenizer.next();
		tokenizer.next();
		assertEquals("<urn:t:a ...>\n", dump("some key"));
	}

	@Test
	public void responseTraceShowsWhereReadingFailed() throws Exception {
		// The end tag </c> does not match the open b, so reading throws. The trace still shows a
		// and b open, and it sits under the default key because the handler was given no key.
		Tokenizer tokenizer = handle(factory.newXMLTraceHandler(), "<a xmlns='urn:t'><b></c></a>", false);
		try {
			while (tokenizer.next() != Tokenizer.END_DOCUMENT);
			fail();
		} catch (TokenizerException e) {
			assertEquals(OPEN, dump(XMLTraceHandler.DEFAULT_TRACE_KEY));
		}
	}

	@Test(expected = JAXRPCException.class)
	public void contentOtherThanTokenizerSourceFails() throws Exception {
		MessageContextImpl msgCtx = new MessageContextImpl(new StringReader("<a/>"));
		// With a StreamSource as content, the handler cannot get a tokenizer, and it throws
		// JAXRPCException.
		msgCtx.getMessage().getSOAPPart().setContent(new StreamSource(new StringReader("<a/>")));
		factory.newXMLTraceHandler().handleRequest(msgCtx);
	}
}
