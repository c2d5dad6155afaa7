/*
 * Reads args[0] as a Boolean and stores it through the category's setNotificationAtScreenBottom,
 * returning null on success. A missing or non-Boolean argument, or a context that is not a
 * GreePlatformContext, throws inside the try and comes back as a createException object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformSetNotificationAtScreenBottom implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformSetNotificationAtScreenBottom");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			boolean enable = args[0].getAsBool();
			greeContext.getCategory().setNotificationAtScreenBottom(enable);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
