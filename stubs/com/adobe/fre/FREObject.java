// Stand-in for the AIR runtime (not Adobe's code): an ActionScript value, either a primitive (int,
// Number, Boolean, String, which may be null) or an object of a named class that holds properties.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FREObject {
	private final Object value;
	private final String className;
	private final Map<String, FREObject> properties;

	private FREObject(Object value, String className) {
		this.value = value;
		this.className = className;
		this.properties = null;
	}

	protected FREObject(String className) {
		this.value = null;
		this.className = className;
		this.properties = new HashMap<String, FREObject>();
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value, "int");
	}

	public static FREObject newObject(double value) throws FREWrongThreadException {
		return new FREObject(value, "Number");
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value, "Boolean");
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value, "String");
	}

	/**
	 * Ignores constructorArgs and runs no ActionScript constructor, giving an empty object for any
	 * class name. The AIR runtime constructs a real instance of that class.
	 */
	public static FREObject newObject(String className, FREObject[] constructorArgs) throws FREWrongThreadException {
		return new FREObject(className);
	}

	public String getClassName() {
		return className;
	}

	public void setProperty(String name, FREObject propertyValue) throws FRETypeMismatchException {
		objectProperties().put(name, propertyValue);
	}

	public FREObject getProperty(String name) throws FRETypeMismatchException {
		return objectProperties().get(name);
	}

	public int getAsInt() throws FRETypeMismatchException {
		return as(Integer.class);
	}

	public double getAsDouble() throws FRETypeMismatchException {
		if (value instanceof Integer) {
			return (Integer) value;
		}
		return as(Double.class);
	}

	public boolean getAsBool() throws FRETypeMismatchException {
		return as(Boolean.class);
	}

	public String getAsString() throws FRETypeMismatchException {
		if (value == null && "String".equals(className)) {
			return null;
		}
		return as(String.class);
	}

	/** The value as the host prints it: a primitive as itself, an object as className{property=value}. */
	@Override
	public String toString() {
		return properties == null ? String.valueOf(value) : className + new TreeMap<String, FREObject>(properties);
	}

	private Map<String, FREObject> objectProperties() throws FRETypeMismatchException {
		if (properties == null) {
			throw new FRETypeMismatchException("A " + className + " value holds no properties");
		}
		return properties;
	}

	private <T> T as(Class<T> type) throws FRETypeMismatchException {
		if (!type.isInstance(value)) {
			throw new FRETypeMismatchException(className + " is not " + type.getSimpleName());
		}
		return type.cast(value);
	}
}
