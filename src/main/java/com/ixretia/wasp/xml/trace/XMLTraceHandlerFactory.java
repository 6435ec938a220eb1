package com.ixretia.wasp.xml.trace;

import com.idoox.debug.Category;

import org.ixretia.wasp.xml.trace.XMLTraceHandler;

/**
 * Get an XMLTraceHandler.
 */
public abstract class XMLTraceHandlerFactory {

	public static final String CLASS_PROPERTY_NAME="wasp.xml.trace.handler.factory.class";

	static Category cat = Category.getCategory("com.ixretia.wasp.xml.trace.XMLTraceHandlerFactory");

	public abstract XMLTraceHandler newXMLTraceHandler(String traceKey);

	public abstract XMLTraceHandler newXMLTraceHandler();

	/** 
	 * Creates an instance of the default factory, which uses the
	 *     class property (<code>CLASS_PROPERTY_NAME</code> = "wasp.xml.trace.handler.factory.class")
	 *     as a fully qualified class name for the instance.
	 */
	public static XMLTraceHandlerFactory newInstance() {
		// When set, the system property picks the implementation class. Otherwise
		// XMLTraceHandlerFactoryImpl is used.
		String className = System.getProperty(CLASS_PROPERTY_NAME,
			"com.ixretia.wasp.xml.trace.XMLTraceHandlerFactoryImpl");		// default implementation
		try {
			// Class.newInstance needs a public no-argument constructor on the named class.
			if (className != null)
				return (XMLTraceHandlerFactory)Class.forName(className).newInstance();
			else {
				cat.error("XMLTraceHandlerFactory factory property not found (" + CLASS_PROPERTY_NAME + ")");
				return null;
			}
		}
		catch (InstantiationException e) {
			e.printStackTrace();
		}
		catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		// Reflection failures only print a stack trace and then reach this point, so callers must
		// handle a null factory.
		cat.error("could not instantiate xml trace handler factory (class " + className + ")");
		return null;
	}
}
