// Stand-in for the platform SDK (not the maker's code): base of task-event listeners. A task event is a
// map that holds its class type and event type, and for a dialog's close its "results".
package net.talveren.asdk.api;

import java.util.Map;

public class GreePlatformListener {
	static final String CLASS_TYPE = "classType";
	static final String EVENT_TYPE = "eventType";

	public static int getClassType(Map<String, Object> params) {
		return (Integer) params.get(CLASS_TYPE);
	}

	public static int getEventType(Map<String, Object> params) {
		return (Integer) params.get(EVENT_TYPE);
	}

	public interface TaskEventListener {
		void onEvent(Map<String, Object> params);
	}
}
