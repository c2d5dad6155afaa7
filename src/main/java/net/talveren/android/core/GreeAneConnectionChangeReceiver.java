/*
 * Forwards connectivity-change broadcasts to the SDK's ConnectionChangeReceiver only while
 * GreeAneExtension.initializeSdk is true; otherwise each broadcast is logged and dropped.
 */
package net.talveren.android.core;

import android.content.Context;
import android.content.Intent;

import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.ConnectionChangeReceiver;

public class GreeAneConnectionChangeReceiver extends ConnectionChangeReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		GreeAneLog.debug("GreeAneConnectionChangeReceiver onReceive.");
		if(GreeAneExtension.initializeSdk == true) {
			super.onReceive(context, intent);
		}
	}
}
