/*
 * Native function that returns, as a string object, the callback parameter last delivered by a
 * fired notification, or an exception object if the cast or conversion throws.
 */
package net.talveren.android.categories.localnotification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeLocalNotificationContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeLocalNotificationGetCallbackParam implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeLocalNotificationGetCallbackParam");
		
		FREObject result = null;

		try
		{
			GreeLocalNotificationContext ltnContext = (GreeLocalNotificationContext)context;
			// The value is empty right after a set call, because set resets it.
			result = FREObject.newObject(ltnContext.getCategory().getCallbackParam());
		}
		catch(Exception e)
		{
			result = GreeAneException.createException(e);
		}
		
		return result;
	}		
}
