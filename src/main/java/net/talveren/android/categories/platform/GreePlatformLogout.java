/*
 * Calls the category's logout with the GreePlatformContext and returns null when it returns
 * normally. It produces no value of its own, and any exception, including a failed cast, is
 * returned as a createException object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformLogout implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformLogout");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			greeContext.getCategory().logout(greeContext);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
