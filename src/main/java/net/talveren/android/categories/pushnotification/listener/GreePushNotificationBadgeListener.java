/*
 * Receives the platform's badge-update callback and reports a successful refresh to the extension
 * context through an asynchronous status event. The new count is only logged. The caller gets the
 * count for its chosen type through getBadgeCountResult.
 */
package net.talveren.android.categories.pushnotification.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePushNotificationContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreePlatform;

public class GreePushNotificationBadgeListener
implements GreePlatform.BadgeListener
{
	private GreePushNotificationContext context;
	
	public GreePushNotificationBadgeListener( GreePushNotificationContext context )
	{
		this.context = context;
	}
	
	public void onBadgeCountUpdated( int newCount )
	{
		GreeAneLog.debug( "GreePushNotificationBadgeListener onBadgeCountUpdated." );
		GreeAneLog.debug( "newCount=[%d]", newCount );
		
		this.context.dispatchStatusEventAsync( GreeAneExtension.GREE_ANE_GET_BADGE_COUNT, GreeAneExtension.PROCESS_SUCCEEDED );
	}
	
}
