package org.idoox.xml;

import java.io.IOException;

/**
 * Stand-in for the WASP runtime: a Tokenizer which hands every call on to the one it wraps.
 */
public class TokenizerWrapper implements Tokenizer {

	protected Tokenizer tokenizer;

	public TokenizerWrapper(Tokenizer tokenizer) {
		this.tokenizer = tokenizer;
	}

	public byte next() throws TokenizerException, IOException {
		return tokenizer.next();
	}

	public void readToken(Token token) throws TokenizerException {
		tokenizer.readToken(token);
	}
}
