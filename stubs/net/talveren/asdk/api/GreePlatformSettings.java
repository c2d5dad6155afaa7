// Stand-in for the platform SDK (not the maker's code): the notification settings, started from the
// initialize options notificationEnabled and notificationsAtScreenBottom when they are given.
package net.talveren.asdk.api;

import java.util.Map;

public class GreePlatformSettings {
	private static boolean notificationEnabled = true;
	private static boolean notificationsAtScreenBottom = false;
	private static boolean localNotificationEnabled = true;

	public static boolean getNotificationEnabled() {
		return notificationEnabled;
	}

	public static void setNotificationEnabled(boolean enabled) {
		notificationEnabled = enabled;
	}

	public static boolean isNotificationsAtScreenBottom() {
		return notificationsAtScreenBottom;
	}

	public static void setNotificationsAtScreenBottom(boolean bottom) {
		notificationsAtScreenBottom = bottom;
	}

	public static boolean getLocalNotificationEnabled() {
		return localNotificationEnabled;
	}

	public static void setLocalNotificationEnabled(boolean enabled) {
		localNotificationEnabled = enabled;
	}

	static void applyOptions(Map<String, Object> options) {
		if (options.containsKey("notificationEnabled")) {
			notificationEnabled = Boolean.parseBoolean(String.valueOf(options.get("notificationEnabled")));
		}
		if (options.containsKey("notificationsAtScreenBottom")) {
			notificationsAtScreenBottom = Boolean.parseBoolean(String.valueOf(options.get("notificationsAtScreenBottom")));
		}
	}

	static void reset() {
		notificationEnabled = true;
		notificationsAtScreenBottom = false;
		localNotificationEnabled = true;
	}
}
