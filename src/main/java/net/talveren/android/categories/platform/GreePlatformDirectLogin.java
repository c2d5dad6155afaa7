/*
 * Bridges an AIR native-extension call to the platform category's directLogin. The login result
 * arrives later through the category's listeners, so this returns null on success and an exception
 * object for any thrown error.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformDirectLogin implements FREFunction{

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformDirectLogin");
		FREObject ret = null;
	    try{
	    	GreePlatformContext context = (GreePlatformContext)freContext;
	    	
	    	// A missing first argument or a non-integer value throws here and comes back as that
	    	// exception object.
	    	int grade = args[0].getAsInt();
	    	
	    	context.getCategory().directLogin(context, grade);
	    	
	    }catch (Exception e){
	    	ret = GreeAneException.createException(e);
	    }
	    
		return ret;
	}
}
