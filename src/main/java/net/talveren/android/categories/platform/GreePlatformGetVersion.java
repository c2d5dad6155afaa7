/*
 * Ignores its context and arguments and needs neither an initialized platform nor a
 * GreePlatformContext. It can therefore be called before any other function, and only a failure
 * inside FREObject.newObject reaches the createException branch.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Returns the fixed version string GreeAneExtension.VERSION.
 */
public class GreePlatformGetVersion implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetVersion");
		FREObject ret = null;
		try {
			ret = FREObject.newObject(GreeAneExtension.VERSION);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
