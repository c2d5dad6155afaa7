// Stand-in for the platform SDK (not the maker's code): receives push messages. A message of an
// initialized SDK adds one to the count of its "type" (an int as a string, see NotificationCounts).
package net.talveren.asdk.api.notifications.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.PlatformServer;

public class GreeC2DMReceiver extends BroadcastReceiver {
	public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_RECEIVE.equals(intent.getAction())) {
			onMessage(context, intent);
		}
	}

	protected void onMessage(Context context, Intent intent) {
		if (GreePlatform.instance() != null) {
			PlatformServer.addNotification(Integer.parseInt(intent.getStringExtra("type")));
		}
	}
}
