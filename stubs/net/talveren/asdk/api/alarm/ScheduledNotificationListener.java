// Stand-in for the platform SDK (not the maker's code): told when a scheduled notification is due.
package net.talveren.asdk.api.alarm;

public interface ScheduledNotificationListener {
	void onNotified(String callbackParam);
}
