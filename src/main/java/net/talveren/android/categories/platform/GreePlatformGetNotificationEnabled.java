/*
 * Reports to the AIR caller whether notification display is enabled, reading the flag through the
 * platform category from GreePlatformSettings and returning it as an FREObject boolean. A failed
 * context cast or wrapping error yields an exception object instead.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformGetNotificationEnabled implements FREFunction{

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetNotificationEnabled");
		FREObject ret;
	    try{
	    	GreePlatformContext context = (GreePlatformContext)freContext;
	    	ret = FREObject.newObject(context.getCategory().getNotificationEnabled());
	    	
	    }catch (Exception e){
	    	ret = GreeAneException.createException(e);
	    }
	    
		return ret;
	}
}
