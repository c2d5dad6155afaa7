/*
 * Native extension function that registers a new push listener bound to this context, replacing
 * any earlier one. After that, C2DMReceiver forwards later messages as status events. Arguments
 * are ignored; success returns null and failures return an exception object.
 */
package net.talveren.android.categories.pushnotification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePushNotificationContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePushNotificationSetListener
implements FREFunction
{

	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreePushNotificationSetListener");
		FREObject freobject = null;
		
		try
		{
			GreePushNotificationContext aneContext = ( GreePushNotificationContext ) context;
			aneContext.getCategory().setListener( aneContext );
		}
		catch ( Exception e )
		{
			freobject = GreeAneException.createException(e);
		}
		
		return freobject;
	}
}
