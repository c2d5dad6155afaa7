/*
 * Returns whatever response the category currently holds through getSignRequestResponse, wrapped
 * as a runtime object. The value is read only and never reset here, so repeated calls return the
 * same value. A failed cast or other exception comes back as a createException object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformGetSignRequestResult implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetSignRequestResult");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			ret = FREObject.newObject(greeContext.getCategory().getSignRequestResponse());
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
