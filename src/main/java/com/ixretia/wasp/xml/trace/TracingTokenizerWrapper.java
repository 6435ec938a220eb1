/*
 * Returns every token of the wrapped tokenizer unchanged, but on start and end tags reads the
 * tag's name and reports it to the tracer, which also backs the stack dump, while counting nesting
 * depth.
 */
package com.ixretia.wasp.xml.trace;

import java.io.IOException;

import org.idoox.xml.Token;
import org.idoox.xml.Tokenizer;
import org.idoox.xml.TokenizerException;
import org.idoox.xml.TokenizerWrapper;

/**
 * XML tokenizer wrapper which keeps track of
 * the currently open elements.
 */
public class TracingTokenizerWrapper extends TokenizerWrapper {

	int depth = 0;
	XMLTraceImpl tracer;

	public TracingTokenizerWrapper(Tokenizer tokenizer, XMLTraceImpl tracer) {
		super(tokenizer);
		this.tracer = tracer;
	}

	public byte next() throws TokenizerException, IOException {
		byte next_tok = super.next();
		Token stoken;

		switch (next_tok) {
			case Tokenizer.START_TAG:
				stoken = new Token();
				readToken(stoken);
				depth++;
				// The namespace, not a prefix, fills the tracer's prefix slot, so dumps show it
				// before the colon.
				tracer.enter(stoken.getNamespace(), stoken.getLocalName());
				break;

			case Tokenizer.END_TAG:
				stoken= new Token();
				depth--;
				readToken(stoken);
				tracer.leave(stoken.getNamespace(), stoken.getLocalName());
				break;

			default:
				break;
		}

		return next_tok;
	}

	public String getXMLStackDump() {
		return "current element depth: " + this.depth + ", element stack dump:\n" + tracer.getXMLStackDump();
	}
}
