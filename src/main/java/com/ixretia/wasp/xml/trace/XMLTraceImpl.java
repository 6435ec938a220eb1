/*
 * Keeps the stack of open elements: enter pushes an entry, leave pops the newest one without
 * checking its arguments, so calls must nest. The dump lists entries outermost first, one per
 * line, each indented one tab deeper than the one before.
 */
package com.ixretia.wasp.xml.trace;

import java.util.Iterator;
import java.util.LinkedList;

import org.ixretia.wasp.xml.trace.XMLTrace;

/** 
 * XMLTraceImpl holds the stack of currently open elements.
 */
public class XMLTraceImpl implements XMLTrace {

	LinkedList stack = new LinkedList();

	private static class ElemInfo {
		String prefix;
		String localname;

		public ElemInfo(String prefix, String localname) {
			this.prefix = prefix;
			this.localname = localname;
		}

		public String toString() {
			return "<"+prefix+":"+localname+" ...>";
		}

		public String getPrefix() {
			return this.prefix;
		}

		public String getLocalname() {
			return this.localname;
		}
	}

	public void enter(String prefix, String localname) {
		stack.addLast(new ElemInfo(prefix, localname));
	}

	public void leave(String prefix, String localname) {
		// On an empty stack removeLast throws NoSuchElementException.
		stack.removeLast();
	}

	public String getXMLStackDump() {
		StringBuffer buff = new StringBuffer();
		StringBuffer tabs = new StringBuffer();
		ElemInfo el;

		for (Iterator it=stack.iterator(); it.hasNext();) {
			el = (ElemInfo)it.next();
			buff.append(tabs.toString()).append(el.toString()).append('\n');
			// With element a open inside element b, the dump is "<x:b ...>" then "\t<x:a ...>".
			tabs.append('\t');
		}

		return buff.toString();
	}
}
