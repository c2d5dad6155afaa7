/*
 * Returns the intent data held by GreeAneRelayActivity to the AIR caller as an FREObject, ignoring
 * the context and arguments; if reading or wrapping it throws, an exception object is returned
 * instead.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneRelayActivity;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformGetIntentData implements FREFunction{

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetIntentData");
		
		FREObject ret;
		try{
			ret =  FREObject.newObject(GreeAneRelayActivity.getIntentData());
		}catch (Exception e){
	    	ret = GreeAneException.createException(e);
	    }
	    
		return ret;
	}
}
