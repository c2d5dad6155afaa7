// Stand-in for the AIR runtime (not Adobe's code). The host (the example or a test) hands the runtime
// its Activity with setActivity and reads the status events that a context dispatched with
// getStatusEvents, each as "code level".
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private static Activity activity;

	private final List<String> statusEvents = new ArrayList<String>();

	public static void setActivity(Activity hostActivity) {
		activity = hostActivity;
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Only records the event, where the AIR runtime dispatches a StatusEvent to ActionScript.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(code + " " + level);
	}

	public List<String> getStatusEvents() {
		return statusEvents;
	}

	/** Resolves "type.name" among the Activity's package resources. */
	public int getResourceId(String resourceName) {
		int dot = resourceName.indexOf('.');
		int id = dot < 0 ? 0 : activity.getResources().getIdentifier(
				resourceName.substring(dot + 1), resourceName.substring(0, dot), activity.getPackageName());
		if (id == 0) {
			throw new IllegalArgumentException("No resource " + resourceName);
		}
		return id;
	}
}
