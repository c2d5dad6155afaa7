// Stand-in for the platform SDK (not the maker's code): nothing is drawn; a launch is reported as the
// dashboard's open task event (class 1, event 1) with its type and parameters.
package net.talveren.asdk.api.ui;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import net.talveren.asdk.api.GreePlatform;

public class Dashboard {
	/** The type of a launch without one. */
	public static final int TYPE_TOP = 1;

	public static void launch(Activity activity) {
		launch(activity, TYPE_TOP, new HashMap<String, Object>());
	}

	public static void launch(Activity activity, int type, Map<String, Object> params) {
		Map<String, Object> extras = new HashMap<String, Object>();
		extras.put("type", type);
		extras.put("params", params);
		GreePlatform.fireTaskEvent(1, 1, extras);
	}
}
