/*
 * Returns the category's isConnectedToInternet result as a runtime object. The GreePlatformContext
 * itself is passed in, presumably so the check can reach Android services. A failed cast or any
 * thrown exception is returned as a createException object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformIsConnectedToInternet implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformIsConnectedToInternet");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			ret = FREObject.newObject(greeContext.getCategory().isConnectedToInternet(greeContext));
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
