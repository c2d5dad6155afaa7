// Stand-in for the platform SDK (not the maker's code): a local notification, scheduled on the main
// looper "interval" seconds ahead; when due it hands the listener its "callbackParam".
package net.talveren.asdk.api.alarm;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ScheduledNotification {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Runnable pending;

	/** False, and nothing scheduled, without a whole positive interval. */
	public boolean set(final Map<String, Object> params, final ScheduledNotificationListener listener) {
		long interval;
		try {
			interval = Long.parseLong(String.valueOf(params.get("interval")));
		} catch (NumberFormatException e) {
			return false;
		}
		if (interval <= 0) {
			return false;
		}
		cancel();
		pending = new Runnable() {
			@Override
			public void run() {
				pending = null;
				listener.onNotified((String) params.get("callbackParam"));
			}
		};
		handler.postDelayed(pending, interval * 1000);
		return true;
	}

	public void cancel() {
		if (pending != null) {
			handler.removeCallbacks(pending);
			pending = null;
		}
	}
}
