/*
 * Holds push-notification state for the extension: a static listener that C2DMReceiver looks up,
 * plus a badge listener and the last requested count type. Badge counts take two calls.
 * getBadgeCount stores the type and asks GreePlatform to refresh badge values, and the badge
 * listener dispatches an event when that finishes. getBadgeCountResult then reads the count for
 * the stored type from the injected NotificationCounts. If the result is read before the event, it
 * returns whatever counts are current at that moment.
 */
package net.talveren.android.categories.pushnotification;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.pushnotification.listener.GreeAnePushNotificationListener;
import net.talveren.android.categories.pushnotification.listener.GreePushNotificationBadgeListener;
import net.talveren.android.core.GreePushNotificationContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.core.Injector;
import net.talveren.asdk.core.notifications.NotificationCounts;

public class GreePushNotificationCategory
extends GreeCategory
{
	private GreePushNotificationBadgeListener getBadgeCountListener;
	/**
	 * Static so that C2DMReceiver can reach it without an instance. It is null until setListener
	 * runs and again after removeListener.
	 */
	private static GreeAnePushNotificationListener pushNotificationListener;
	
	/**
	 * Stays 1 until getBadgeCount is called. Each call overwrites it, so getBadgeCountResult uses
	 * only the latest type.
	 */
	private int notificationCountType = 1;
	
	public GreePushNotificationCategory()
	{
	}
	
	public void setListener( GreePushNotificationContext context )
	{
		// リスナーを設定する
		GreeAneLog.debug( "setListener()" );
		// Each call replaces any earlier listener with one bound to the given context.
		pushNotificationListener = new GreeAnePushNotificationListener( context );
	}
	
	public void removeListener()
	{
		// リスナーを解除する
		GreeAneLog.debug( "removeListener()" );
		pushNotificationListener = null;
	}
	
	public void getBadgeCount( GreePushNotificationContext context, int type )
	{
		// 各分類ごとのバッジカウントを取得
		GreeAneLog.debug( "getBadgeCount()" );
		GreeAneLog.debug( "type=[%d]", type );
		
		notificationCountType = type;
		// Created once and reused, so the listener keeps the context from the first call; contexts
		// passed later are not used here.
		if( getBadgeCountListener == null ) {
			getBadgeCountListener = new GreePushNotificationBadgeListener( context );
		}
		GreePlatform.updateBadgeValues( getBadgeCountListener );
	}
	
	public int getBadgeCountResult()
	{
		// 各分類ごとのバッジカウントを渡す
		GreeAneLog.debug( "getBadgeCountResult()" );
		
		int count;
		NotificationCounts nc = Injector.getInstance( NotificationCounts.class );
		
		count = nc.getNotificationCount( notificationCountType );
		GreeAneLog.debug( "count=[%d]", count );
		
		return count;
	}
	
	// --------------------------------------------------------------------------------------
	// getter
	// --------------------------------------------------------------------------------------
	
	public static GreeAnePushNotificationListener getPushNotificationListener()
	{
		return pushNotificationListener;
	}
	
}
