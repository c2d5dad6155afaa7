// Stand-in for the platform SDK (not the maker's code): keeps whether the device is connected, from
// connectivity broadcasts.
package net.talveren.asdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class ConnectionChangeReceiver extends BroadcastReceiver {
	static boolean connected = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
	}

	public static boolean isConnected() {
		return connected;
	}
}
