package net.talveren.android.categories.platform;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Native function that reads the grade to upgrade to from the first argument and hands it to the
 * category's upgrade call.
 */
public class GreePlatformUpgrade implements FREFunction {
	
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformUpgrade");	
		FREObject ret = null;
		try {
			GreePlatformContext greePlatformContext = (GreePlatformContext)context;
			int grade = args[0].getAsInt();
			greePlatformContext.getCategory().upgrade(greePlatformContext, grade);

		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}	

}
