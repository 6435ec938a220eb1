package com.idoox.debug;

import java.util.logging.Logger;

/**
 * Stand-in for the WASP runtime's logging: logs through java.util.logging.
 */
public class Category {

	Logger logger;

	Category(Logger logger) {
		this.logger = logger;
	}

	public static Category getCategory(String name) {
		return new Category(Logger.getLogger(name));
	}

	public void error(String message) {
		logger.severe(message);
	}
}
