/*
 * Native extension function that reads the count type from its first argument and starts a badge
 * refresh on the context's category. It returns null once the request is made. A wrong context
 * type or a missing argument comes back as an exception object.
 */
package net.talveren.android.categories.pushnotification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePushNotificationContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePushNotificationGetBadgeCount
implements FREFunction
{

	public FREObject call( FREContext context, FREObject[] args )
	{
		GreeAneLog.debug( "call GreePushNotificationGetBadgeCount" );
		FREObject freobject = null;
		
		try
		{
			GreePushNotificationContext aneContext = ( GreePushNotificationContext ) context;
			int type = args[0].getAsInt();
			// No count is returned here; the caller waits for the badge event and then calls the
			// result function.
			aneContext.getCategory().getBadgeCount( aneContext, type );
		}
		catch( Exception e )
		{
			freobject = GreeAneException.createException( e );
		}
		
		return freobject;
	}
	
}
