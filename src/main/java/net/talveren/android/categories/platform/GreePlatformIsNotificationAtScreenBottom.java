/*
 * Reads the category's isNotificationAtScreenBottom flag and returns it as a runtime object. No
 * arguments are used and nothing is changed. A failed cast to GreePlatformContext, or any other
 * exception, is returned as a createException object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformIsNotificationAtScreenBottom implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformIsNotificationAtScreenBottom");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			ret = FREObject.newObject(greeContext.getCategory().isNotificationAtScreenBottom());
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
