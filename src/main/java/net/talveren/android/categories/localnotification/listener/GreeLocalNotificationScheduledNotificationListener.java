/*
 * Ties one scheduled notification to its id and context. When it fires, onNotified first clears
 * the id in the category and stores the callback parameter, then dispatches a
 * notification-received event, so a handler reacting to the event can read the parameter back.
 * getScheduleNotificationInstance lets the category reach the notification to cancel it.
 */
package net.talveren.android.categories.localnotification.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeLocalNotificationContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.alarm.ScheduledNotification;
import net.talveren.asdk.api.alarm.ScheduledNotificationListener;

public class GreeLocalNotificationScheduledNotificationListener implements ScheduledNotificationListener
{
	private GreeLocalNotificationContext context;
	/**
	 * 0 when set was given no id; such listeners are not stored in the category.
	 */
	private int notifyId;
	private ScheduledNotification scheduledNotification;

	public GreeLocalNotificationScheduledNotificationListener(GreeLocalNotificationContext context, int notifyId, ScheduledNotification scheduledNotification)
	{
		this.context = context;
		this.notifyId = notifyId;
		this.scheduledNotification = scheduledNotification;
	}

	@Override
	public void onNotified(String callbackParam)
	{
		GreeAneLog.debug("ScheduledNotification onNotified.");
		GreeAneLog.debug("param=[%s]", callbackParam);
		 
		context.getCategory().callbackNotification(this.notifyId, callbackParam);
		
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOCAL_NOTIFICATION, GreeAneExtension.NOTIFICATION_RECEIVED);
	}

	public ScheduledNotification getScheduleNotificationInstance()
	{
		return this.scheduledNotification;
	}
}
