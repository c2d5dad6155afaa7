/*
 * Native function that starts a vibration pattern. It reads a pattern string from the first
 * argument and a repeat index from the second, then passes both through the device category.
 */
package net.talveren.android.categories.device;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeDeviceContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeDeviceStartVibration implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeDeviceStartVibration");
		FREObject ret = null;
		try {
			GreeDeviceContext con = (GreeDeviceContext) context;

			// Fewer than two arguments throws inside the try, so the caller gets an exception
			// object rather than a failure of the call itself.
			String pattern = args[0].getAsString();
			int repeat = args[1].getAsInt();
			con.getCategory().startVibrationPattern(con, pattern, repeat);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}

}
