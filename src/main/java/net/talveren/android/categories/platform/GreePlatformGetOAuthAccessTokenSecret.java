/*
 * Bridges one native-extension call by returning the category's OAuth access-token secret as a
 * runtime object. It first records the calling context with the shared extension resource. Any
 * exception thrown along the way is caught and returned as an error object instead of propagating.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreePlatform;

public class GreePlatformGetOAuthAccessTokenSecret implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetOAuthAccessTokenSecret");
		FREObject ret = null;
		// The context is stored before the platform check, so it is recorded even when the call
		// then fails.
		GreeAneExtension.getANEResource().setFREContext(context);
		try {
			// The check comes before the cast. An uninitialized platform therefore yields the
			// illegal-state object and the category is never touched.
			if ( null != GreePlatform.instance() ) {
				GreePlatformContext greeContext = (GreePlatformContext)context;
				ret = FREObject.newObject(greeContext.getCategory().getOAuthAccessTokenSecret());
			} else {
				ret = GreeAneException.CreateIllegalStateException("Gree Platform has not been initialized yet.");
			}
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
