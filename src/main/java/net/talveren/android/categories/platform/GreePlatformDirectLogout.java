/*
 * Forwards an AIR native-extension call to the platform category's directLogout, which creates any
 * missing logout, login and local-user listeners before logging out. Returns null on success; any
 * exception, such as a failed context cast, becomes a returned error object.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformDirectLogout implements FREFunction{

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformDirectLogout");
		FREObject ret = null;
	    try{
	    	GreePlatformContext context = (GreePlatformContext)freContext;
	    	
	    	context.getCategory().directLogout(context);
	    	
	    }catch (Exception e){
	    	ret = GreeAneException.createException(e);
	    }
	    
		return ret;
	}
}
