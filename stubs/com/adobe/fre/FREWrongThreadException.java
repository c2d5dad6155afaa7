// Stand-in for the AIR runtime (not Adobe's code): thrown when a runtime object is used off its thread.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
	public FREWrongThreadException(String message) {
		super(message);
	}
}
