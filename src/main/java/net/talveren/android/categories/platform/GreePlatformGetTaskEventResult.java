/*
 * Hands the category's pending event data to the runtime and then resets it to an empty string.
 * Each stored value is therefore returned only once, and later calls see an empty string until new
 * data is set. Exceptions are returned as createException objects.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformGetTaskEventResult implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetTaskEventResult");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			// A null value is replaced with an empty string before wrapping, so the runtime
			// receives an empty string rather than null.
			if(null == greeContext.getCategory().getEventData()) {
				greeContext.getCategory().setEventData("");
			}
			ret = FREObject.newObject(greeContext.getCategory().getEventData());
			greeContext.getCategory().setEventData("");
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
