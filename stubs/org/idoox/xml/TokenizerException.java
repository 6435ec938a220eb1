package org.idoox.xml;

/**
 * Stand-in for the WASP runtime: thrown when a Tokenizer meets malformed XML.
 */
public class TokenizerException extends Exception {

	public TokenizerException(String message) {
		super(message);
	}
}
