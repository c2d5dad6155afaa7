/*
 * Ignores its context and arguments. After logging it always returns the object
 * GreeAneException.createPlatformException builds, and no category method is called.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformShouldPresentAuthorizationView implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformShouldPresentAuthorizationView");
		return GreeAneException.createPlatformException();
	}

}
