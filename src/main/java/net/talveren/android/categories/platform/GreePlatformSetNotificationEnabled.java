/*
 * Reads args[0] as a Boolean and passes it to the category's setNotificationEnabled, returning
 * null on success. An empty argument array, a non-Boolean value or a failed context cast throws
 * and is returned as a createException object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformSetNotificationEnabled implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformSetNotificationEnabled");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			boolean enable = args[0].getAsBool();
			greeContext.getCategory().setNotificationEnabled(enable);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
