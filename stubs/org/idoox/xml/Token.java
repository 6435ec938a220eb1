package org.idoox.xml;

/**
 * Stand-in for the WASP runtime: the name of a tag, as a Tokenizer reads it.
 */
public class Token {

	String namespace;
	String localName;

	public String getNamespace() {
		return namespace;
	}

	public String getLocalName() {
		return localName;
	}
}
