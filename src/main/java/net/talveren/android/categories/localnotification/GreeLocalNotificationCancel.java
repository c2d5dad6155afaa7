/*
 * Native function that cancels the local notification whose integer id is the first argument; it
 * returns null when done, or an exception object for anything thrown.
 */
package net.talveren.android.categories.localnotification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeLocalNotificationContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeLocalNotificationCancel implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeLocalNotificationCancel");
		
		FREObject result = null;

		try
		{
			GreeLocalNotificationContext ltnContext = (GreeLocalNotificationContext)context;
			// A missing or non-integer first argument throws here.
			int notifyId = args[0].getAsInt();
			ltnContext.getCategory().cancel(notifyId);
		}
		catch(Exception e)
		{
			result = GreeAneException.createException(e);
		}
		
		return result;
	}		
}
