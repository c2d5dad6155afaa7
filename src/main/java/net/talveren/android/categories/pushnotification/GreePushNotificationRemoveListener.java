/*
 * Native extension function that clears the category's push listener, so later C2DM messages are
 * no longer forwarded to the extension context. It ignores its arguments and returns null on
 * success. It returns an exception object if, for example, the context is not a push-notification
 * context.
 */
package net.talveren.android.categories.pushnotification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePushNotificationContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePushNotificationRemoveListener
implements FREFunction
{

	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreePushNotificationRemoveListener");
		FREObject freobject = null;
		
		try
		{
			GreePushNotificationContext aneContext = ( GreePushNotificationContext ) context;
			aneContext.getCategory().removeListener();
		}
		catch ( Exception e )
		{
			freobject = GreeAneException.createException(e);
		}
		
		return freobject;
	}
}
