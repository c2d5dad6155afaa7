// Stand-in for the platform SDK (not the maker's code): the alert shown while the device has no
// connection, as ConnectionChangeReceiver last heard.
package net.talveren.asdk.api.ui;

import android.app.AlertDialog;
import android.content.Context;

import net.talveren.asdk.api.ConnectionChangeReceiver;

public class AsyncErrorDialog {
	private final Context context;

	public AsyncErrorDialog(Context context) {
		this.context = context;
	}

	public static boolean shouldShowErrorDialog(Context context) {
		return !ConnectionChangeReceiver.isConnected();
	}

	public void show() {
		new AlertDialog.Builder(context).setMessage("No connection to the network.")
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
