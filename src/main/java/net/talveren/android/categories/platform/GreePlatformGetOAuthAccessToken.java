/*
 * Returns the OAuth access token, looked up through the platform category's Authorizer call, to
 * the AIR caller, but only after checking that the GreePlatform instance exists. Before that check
 * it hands the current context to the extension's resource object.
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

public class GreePlatformGetOAuthAccessToken implements FREFunction{

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformGetOAuthAccessToken");
		GreeAneExtension.getANEResource().setFREContext(freContext);
		FREObject ret;
	    try{
	    	//Check GreePlatform instance available or not.
	    	if (null != GreePlatform.instance()){
	    		GreePlatformContext context = (GreePlatformContext)freContext;
	    		ret = FREObject.newObject(context.getCategory().getOAuthAccessToken());
	    	}else{
	    		// Reached when GreePlatform.instance() is null; the token is not requested, and
	    		// the caller gets an illegal-state exception object instead.
	    		ret =  GreeAneException.CreateIllegalStateException("Gree Platform has not been initialized yet.");
	    	}
	    	
	    }catch (Exception e){
	    	ret = GreeAneException.createException(e);
	    }
	    
		return ret;
	}
}
