// Stand-in for the platform SDK (not the maker's code): one instance per class.
package net.talveren.asdk.core;

import java.util.HashMap;
import java.util.Map;

public class Injector {
	private static final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

	public static synchronized <T> T getInstance(Class<T> type) {
		if (!instances.containsKey(type)) {
			try {
				instances.put(type, type.getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(e);
			}
		}
		return type.cast(instances.get(type));
	}
}
