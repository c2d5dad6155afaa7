/*
 * Wraps the platform category's limited-result string in an FREObject for the AIR caller; the
 * category in this code returns an empty string on every call. Any thrown error, including a
 * context that is not a GreePlatformContext, comes back as an exception object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformGetLimitedResult implements FREFunction{

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetLimitedResult");
		FREObject ret;
	    try{
	    	GreePlatformContext context = (GreePlatformContext)freContext;
	    	ret = FREObject.newObject(context.getCategory().getLimitedResult());
	    	
	    }catch (Exception e){
	    	ret = GreeAneException.createException(e);
	    }
	    
		return ret;
	}
}
