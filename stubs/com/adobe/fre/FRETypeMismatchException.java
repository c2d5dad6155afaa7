// Stand-in for the AIR runtime (not Adobe's code): thrown when a value is read as a type it does not hold.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
	public FRETypeMismatchException(String message) {
		super(message);
	}
}
