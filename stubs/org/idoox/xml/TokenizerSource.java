package org.idoox.xml;

import javax.xml.transform.Source;

/**
 * Stand-in for the WASP runtime: a message's XML content, as the Tokenizer which reads it.
 */
public class TokenizerSource implements Source {

	Tokenizer tokenizer;
	String systemId;

	public TokenizerSource(Tokenizer tokenizer) {
		this.tokenizer = tokenizer;
	}

	public Tokenizer getTokenizer() {
		return tokenizer;
	}

	public void setTokenizer(Tokenizer tokenizer) {
		this.tokenizer = tokenizer;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}
}
