/*
 * Returns the category's SDK version string as a runtime object, without checking whether the
 * platform is initialized. A context that is not a GreePlatformContext, or any other exception, is
 * returned as a createException object instead of thrown.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformGetSdkVersion implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetSdkVersion");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			ret = FREObject.newObject(greeContext.getCategory().getSdkVersion());
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
