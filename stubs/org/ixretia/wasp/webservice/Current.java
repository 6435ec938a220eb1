package org.ixretia.wasp.webservice;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the WASP runtime: the context of the current call, one for each thread.
 */
public class Current {

	/** Context of one call, whose data handlers share. */
	public static class CallContext {
		Map contextData = new HashMap();

		public Map getContextData() {
			return contextData;
		}
	}

	static ThreadLocal callContext = new ThreadLocal() {
		protected Object initialValue() {
			return new CallContext();
		}
	};

	public static CallContext getCallContext() {
		return (CallContext)callContext.get();
	}
}
