// Stand-in for the platform SDK (not the maker's code): nothing is drawn; a launch is reported as the
// notification board's open task event (class 2, event 1) with its type, "game" or "sns".
package net.talveren.asdk.api.ui;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import net.talveren.asdk.api.GreePlatform;

public class NotificationBoard {
	public static void launchGame(Activity activity) {
		launch("game");
	}

	public static void launchSns(Activity activity) {
		launch("sns");
	}

	private static void launch(String type) {
		Map<String, Object> extras = new HashMap<String, Object>();
		extras.put("type", type);
		GreePlatform.fireTaskEvent(2, 1, extras);
	}
}
