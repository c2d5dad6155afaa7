/*
 * Drives the Android vibrator service for the device category. cancelVibration stops whatever is
 * running. startVibrationPattern turns a comma-separated string of durations into a long array and
 * passes it, with a repeat index, to Vibrator.vibrate.
 */
package net.talveren.android.categories.device;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.core.GreeDeviceContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeDeviceCategory extends GreeCategory {

	public void cancelVibration(GreeDeviceContext context) {
		GreeAneLog.debug("cancelVibration()");
		
		Vibrator v = (Vibrator) context.getActivity().getSystemService(
				Context.VIBRATOR_SERVICE);
		v.cancel();
	}
	
	public void startVibrationPattern(GreeDeviceContext context, String pattern, int repeat) {
		GreeAneLog.debug("startVibrationPattern()");
		GreeAneLog.debug("pattern=[%s] repeat=[%d]", pattern, repeat);
		Activity activity = context.getActivity();

		// Example: "0,200,100" splits into three entries and becomes {0, 200, 100}.
		String[] vals = pattern.split(",");
		long[] intPattern = null;
		if (vals != null) {
			intPattern = new long[vals.length];
			for (int i = 0; i < vals.length; i++) {
				try {
					// Long.valueOf does not trim whitespace, so an entry such as " 100" fails to
					// parse here.
					intPattern[i] = Long.valueOf(vals[i]);
				} catch (NumberFormatException e) {
					// stop parsing; the remaining entries stay 0
					GreeAneLog.info("pattern=[%s] is error.", vals[i]);
					break;
				}
			}
		} else {
			return;
		}

		
		Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrator.vibrate(long[], int) takes repeat as the index in the pattern to loop from; -1
		// plays the pattern once.
		v.vibrate(intPattern, repeat);
	}
}
