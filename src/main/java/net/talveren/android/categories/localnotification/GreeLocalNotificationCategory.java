/*
 * Keeps one listener per local notification id so each scheduled notification can later be
 * cancelled or cleared. set schedules a new notification, first cancelling any stored under the
 * same id. cancel reaches the ScheduledNotification through the stored listener.
 * callbackNotification drops the id of a fired notification and keeps its callback parameter,
 * which getCallbackParam returns until the next set or callback.
 */
package net.talveren.android.categories.localnotification;

import java.util.TreeMap;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.localnotification.listener.GreeLocalNotificationScheduledNotificationListener;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeLocalNotificationContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.alarm.ScheduledNotification;

public class GreeLocalNotificationCategory extends GreeCategory
{
	private String callbackParam;
	/**
	 * Keyed by notification id and created lazily on the first set, so cancel and
	 * callbackNotification must cope with it being null.
	 */
	private TreeMap<Integer, GreeLocalNotificationScheduledNotificationListener> notificationListenerList;

	public Boolean set(GreeLocalNotificationContext context, TreeMap<String, Object> param)
	{
		GreeAneLog.debug("set()");

		if(this.notificationListenerList == null)
		{
			this.notificationListenerList = new TreeMap<Integer, GreeLocalNotificationScheduledNotificationListener>();
		}
		
		// Once a new notification is set, a callback parameter from an earlier notification is no
		// longer returned.
		this.callbackParam = "";
		// Without an id key the id stays 0 and the listener is never stored, so that notification
		// can't be reached by cancel.
		int notifyId = 0;

		if (param.containsKey(GreeAneExtension.GREE_ANE_NOTIFICATION_ID))
		{
			notifyId = Integer.parseInt((String)param.get(GreeAneExtension.GREE_ANE_NOTIFICATION_ID));
			cancel(notifyId);
		}
		
		ScheduledNotification scheduledNotification = new ScheduledNotification();
		GreeLocalNotificationScheduledNotificationListener listener = new GreeLocalNotificationScheduledNotificationListener(context, notifyId, scheduledNotification);

		if (param.containsKey(GreeAneExtension.GREE_ANE_NOTIFICATION_ID))
		{
			GreeAneLog.debug("notifyId=[%d] put notificationListenerList", notifyId);
			this.notificationListenerList.put(notifyId, listener);
		}
		
		boolean setRet = scheduledNotification.set(param, listener);
		if(setRet == false && param.containsKey(GreeAneExtension.GREE_ANE_NOTIFICATION_ID))
		{
			// A failed schedule leaves no stored id for cancel to act on later.
			this.notificationListenerList.remove(notifyId);
		}

		return setRet;
	}

	public void cancel(int notifyId)
	{
		GreeAneLog.debug("cancel()");
		GreeAneLog.debug("notifyId=[%d]", notifyId);

		ScheduledNotification scheduledNotification = null;
		if (this.notificationListenerList != null)
		{
			GreeLocalNotificationScheduledNotificationListener listener = this.notificationListenerList.get(notifyId);
			if(listener != null)
			{
				scheduledNotification = listener.getScheduleNotificationInstance();
			}
		}
		
		if(scheduledNotification != null)
		{
			scheduledNotification.cancel();
			this.notificationListenerList.remove(notifyId);
		}
	}

	public String getCallbackParam()
	{
		GreeAneLog.debug("getCallbackParam()");

		return this.callbackParam;
	}

	public void callbackNotification(int notifyId, String callbackParam)
	{
		if(this.notificationListenerList != null)
		{
			this.notificationListenerList.remove(notifyId);
			GreeAneLog.debug("notifyId=[%d] removed.", notifyId);
		}

		this.callbackParam = callbackParam;
	}
}
