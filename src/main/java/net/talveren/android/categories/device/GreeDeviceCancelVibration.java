/*
 * Native function that stops any running vibration by handing the device context to its category's
 * cancelVibration.
 */
package net.talveren.android.categories.device;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeDeviceContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeDeviceCancelVibration implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeDeviceCancelVibration");
		FREObject ret = null;
		try {
			GreeDeviceContext con = (GreeDeviceContext) context;
			con.getCategory().cancelVibration(con);
		} catch (Exception e) {
			// Any failure, including a context that is not a GreeDeviceContext, comes back as an
			// exception object instead of the null success result.
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
