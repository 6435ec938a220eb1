package org.ixretia.wasp.webservice;

import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.idoox.xml.ReaderTokenizer;
import org.idoox.xml.TokenizerException;
import org.idoox.xml.TokenizerSource;

/**
 * Stand-in for the WASP runtime: the SOAP message context that the server hands to a handler.
 */
public class MessageContextImpl implements SOAPMessageContext {

	SOAPMessage message;
	HashMap properties = new HashMap();

	/** Context of a message whose content is a TokenizerSource over the XML. */
	public MessageContextImpl(Reader xml) throws SOAPException, TokenizerException {
		message = MessageFactory.newInstance().createMessage();
		message.getSOAPPart().setContent(new TokenizerSource(new ReaderTokenizer(xml)));
	}

	public SOAPMessage getMessage() {
		return message;
	}

	public void setMessage(SOAPMessage message) {
		this.message = message;
	}

	public String[] getRoles() {
		return new String[0];
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void removeProperty(String name) {
		properties.remove(name);
	}

	public boolean containsProperty(String name) {
		return properties.containsKey(name);
	}

	public Iterator getPropertyNames() {
		return properties.keySet().iterator();
	}
}
