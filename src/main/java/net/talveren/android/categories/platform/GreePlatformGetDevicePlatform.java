/*
 * Answers an AIR native-extension call with the platform category's device platform number wrapped
 * as an FREObject; the category in this code always returns 1 for Android. Errors, such as a
 * context of the wrong type, are returned as an exception object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformGetDevicePlatform implements FREFunction{

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetDevicePlatform");
		FREObject ret;
	    try{
	    	GreePlatformContext context = (GreePlatformContext)freContext;
	    	ret = FREObject.newObject(context.getCategory().getDevicePlatform());
	    	
	    }catch (Exception e){
	    	ret = GreeAneException.createException(e);
	    }
	    
		return ret;
	}
}
