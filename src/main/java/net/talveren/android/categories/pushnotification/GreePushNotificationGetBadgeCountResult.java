/*
 * Native extension function that wraps the category's badge count for the last requested type in
 * an FREObject. Any exception, from the context cast through object creation, is returned as an
 * exception object in place of the count.
 */
package net.talveren.android.categories.pushnotification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePushNotificationContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePushNotificationGetBadgeCountResult
implements FREFunction
{

	public FREObject call( FREContext context, FREObject[] args )
	{
		GreeAneLog.debug( "call GreePushNotificationGetBadgeCountResult" );
		FREObject freobject;
		
		try
		{
			GreePushNotificationContext aneContext = ( GreePushNotificationContext ) context;
			freobject = FREObject.newObject( aneContext.getCategory().getBadgeCountResult() );
		}
		catch( Exception e )
		{
			freobject = GreeAneException.createException( e );
		}
		
		return freobject;
	}
	
}
