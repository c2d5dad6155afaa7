/*
 * Bridges a received push message to the extension context as an asynchronous status event. The
 * message text is only logged. The event carries the fixed push-notification code and received
 * level, not the message.
 */
package net.talveren.android.categories.pushnotification.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePushNotificationContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeAnePushNotificationListener
implements AnePushNotificationListener
{
	private GreePushNotificationContext context;
	
	public GreeAnePushNotificationListener( GreePushNotificationContext context )
	{
		this.context = context;
	}
	
	public void onMessage( String message )
	{
		GreeAneLog.debug( "GreeAnePushNotificationListener onMessage. Message : " + message );
		this.context.dispatchStatusEventAsync( GreeAneExtension.GREE_ANE_PUSH_NOTIFICATION, GreeAneExtension.NOTIFICATION_RECEIVED );
	}
	
}
