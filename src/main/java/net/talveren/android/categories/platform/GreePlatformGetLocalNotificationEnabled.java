/*
 * Reports to the AIR caller whether notifications are shown while the app is in the foreground,
 * reading the flag through the platform category from GreePlatformSettings and wrapping it as an
 * FREObject boolean. Failures are returned as an exception object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformGetLocalNotificationEnabled implements FREFunction{

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetLocalNotificationEnabled");
		FREObject ret;
	    try{
	    	GreePlatformContext context = (GreePlatformContext)freContext;
	    	ret = FREObject.newObject(context.getCategory().getLocalNotificationEnabled());
	    	
	    }catch (Exception e){
	    	ret = GreeAneException.createException(e);
	    }
	    
		return ret;
	}
}
