// Stand-in for the AIR runtime (not Adobe's code): an ActionScript Array of values.
package com.adobe.fre;

public class FREArray extends FREObject {
	private final FREObject[] elements;

	private FREArray(int length) {
		super("Array");
		elements = new FREObject[length];
	}

	/**
	 * The length is fixed here; the AIR FREArray also has setLength to resize.
	 */
	public static FREArray newArray(int length) throws FREWrongThreadException {
		return new FREArray(length);
	}

	public long getLength() {
		return elements.length;
	}

	public FREObject getObjectAt(long index) {
		return elements[(int) index];
	}

	@Override
	public String toString() {
		return java.util.Arrays.toString(elements);
	}

	public void setObjectAt(long index, FREObject element) {
		elements[(int) index] = element;
	}
}
