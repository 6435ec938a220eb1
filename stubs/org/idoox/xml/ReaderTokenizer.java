package org.idoox.xml;

import java.io.Reader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Stand-in for the WASP runtime: a Tokenizer which reads XML from a Reader with StAX.
 */
public class ReaderTokenizer implements Tokenizer {

	XMLStreamReader reader;

	public ReaderTokenizer(Reader in) throws TokenizerException {
		try {
			reader = XMLInputFactory.newInstance().createXMLStreamReader(in);
		} catch (XMLStreamException e) {
			throw new TokenizerException(e.getMessage());
		}
	}

	public byte next() throws TokenizerException {
		try {
			while (reader.hasNext()) {
				int event = reader.next();
				if (event == XMLStreamConstants.START_ELEMENT)
					return START_TAG;
				if (event == XMLStreamConstants.END_ELEMENT)
					return END_TAG;
			}
			return END_DOCUMENT;
		} catch (XMLStreamException e) {
			throw new TokenizerException(e.getMessage());
		}
	}

	public void readToken(Token token) {
		token.namespace = reader.getNamespaceURI();
		token.localName = reader.getLocalName();
	}
}
