// Stand-in for the platform SDK (not the maker's code): the count of push messages a type, kept by
// PlatformServer. Types: TYPE_SNS (1), TYPE_GAME (2).
package net.talveren.asdk.core.notifications;

import net.talveren.asdk.api.PlatformServer;

public class NotificationCounts {
	public static final int TYPE_SNS = 1;
	public static final int TYPE_GAME = 2;

	public int getNotificationCount(int type) {
		return PlatformServer.getNotificationCount(type);
	}
}
