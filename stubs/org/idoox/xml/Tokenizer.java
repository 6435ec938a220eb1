package org.idoox.xml;

import java.io.IOException;

/**
 * Stand-in for the WASP runtime's XML tokenizer: reads a document one token at a time.
 */
public interface Tokenizer {

	public static final byte END_DOCUMENT = 0;
	public static final byte START_TAG = 2;
	public static final byte END_TAG = 3;

	/** Reads the next token and returns its kind. */
	public byte next() throws TokenizerException, IOException;

	/** Fills the token with the current tag's namespace and local name. */
	public void readToken(Token token) throws TokenizerException;
}
