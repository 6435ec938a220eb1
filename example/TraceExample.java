/*
 * Runs each XML file named on the command line through an XML trace handler, as the server would:
 * the first file as a request and every later one as a response, all through one handler. Once the
 * handler has run, the message content's tokenizer is read to the end. At each start tag, the
 * trace is printed: the trace is the one the call context of this thread holds under the handler's
 * key. On malformed XML, the open elements at the point of failure are printed instead.
 */
import java.io.FileReader;

import org.idoox.xml.Tokenizer;
import org.idoox.xml.TokenizerException;
import org.idoox.xml.TokenizerSource;
import org.ixretia.wasp.webservice.Current;
import org.ixretia.wasp.webservice.MessageContextImpl;
import org.ixretia.wasp.xml.trace.XMLTrace;
import org.ixretia.wasp.xml.trace.XMLTraceHandler;

import com.ixretia.wasp.xml.trace.XMLTraceHandlerFactory;

/**
 * Plays the server's part: passes the first file as a request and the second as a
 * response through an XMLTraceHandler, reads each and prints the open elements.
 */
public class TraceExample {

	public static void main(String[] args) throws Exception {
		// newInstance can return null, as when the configured factory class cannot be found, so a
		// null check stops the run here.
		XMLTraceHandlerFactory factory = XMLTraceHandlerFactory.newInstance();
		if (factory == null) {
			System.err.println("no XML trace handler factory, ending");
			System.exit(1);
		}
		XMLTraceHandler handler = factory.newXMLTraceHandler();

		for (int i = 0; i < args.length; i++) {
			MessageContextImpl msgCtx = new MessageContextImpl(new FileReader(args[i]));
			if (i == 0)
				handler.handleRequest(msgCtx);
			else
				handler.handleResponse(msgCtx);

			// The tokenizer is fetched only after handling, because the handler can put its own
			// tracing tokenizer into the content.
			Tokenizer tokenizer = ((TokenizerSource)msgCtx.getMessage().getSOAPPart().getContent()).getTokenizer();
			XMLTrace trace = (XMLTrace)Current.getCallContext().getContextData().get(handler.getTraceKey());
			try {
				// Only start tags print a dump, so each dump shows the elements open just after
				// that tag.
				for (byte token; (token = tokenizer.next()) != Tokenizer.END_DOCUMENT;)
					if (token == Tokenizer.START_TAG)
						System.out.println(args[i] + ", open elements:\n" + trace.getXMLStackDump());
			} catch (TokenizerException e) {
				System.out.println(args[i] + ", reading failed: " + e.getMessage()
						+ "\nopen elements:\n" + trace.getXMLStackDump());
			}
		}
	}
}
