/*
 * Returns the category's isAuthorized result as a runtime Boolean object, without an
 * initialization check. A context that is not a GreePlatformContext, or any other exception, is
 * returned as a createException object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformIsAuthorized implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformIsAuthorized");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			ret = FREObject.newObject(greeContext.getCategory().isAuthorized());
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
