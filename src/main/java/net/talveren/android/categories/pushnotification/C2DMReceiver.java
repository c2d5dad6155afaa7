/*
 * Handles an incoming push message, initializing the SDK first when GreeAneExtension.initializeSdk
 * is false. In that case it reloads the app id, consumer key, consumer secret and init type from
 * private shared preferences, and the init type selects either the encrypted or the unencrypted
 * initialize call. It then runs the base receiver's handling. If a listener was registered through
 * GreePushNotificationCategory.setListener, it also notifies that listener so the extension
 * context can dispatch an event.
 */
package net.talveren.android.categories.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import net.talveren.android.categories.pushnotification.listener.GreeAnePushNotificationListener;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.notifications.c2dm.GreeC2DMReceiver;

public class C2DMReceiver
extends GreeC2DMReceiver
{
	@Override
	protected void onMessage( Context context, Intent intent )
	{
		/***
		 * push 通知を受け取る。
		 */
		GreeAneLog.debug( "PushNotification C2DMReceiver onMessage." );
		
		// Initialization has to finish before super.onMessage runs. The flag is only read here,
		// never set.
		if( ! GreeAneExtension.initializeSdk )
		{
			// GREE SDK 初期化処理
			// GreeAneExtension.initializeSdk が false の時のみ実行される。
			
			// 保存済みの初期化情報を読み込む
			SharedPreferences preferences = context.getSharedPreferences( GreeAneExtension.GREE_ANE_PREFERENCES, Context.MODE_PRIVATE );
			String appId           = preferences.getString( GreeAneExtension.GREE_ANE_PREFERENCES_APPID, "" );
			String consumerKey     = preferences.getString( GreeAneExtension.GREE_ANE_PREFERENCES_CONSUMERKEY, "" );
			String consumerSecret  = preferences.getString( GreeAneExtension.GREE_ANE_PREFERENCES_CONSUMERSECRET, "" );
			String initializeType  = preferences.getString( GreeAneExtension.GREE_ANE_PREFERENCES_INIT_TYPE, "" );
			
			// Only an exact match with GREE_ANE_PREFERENCES_ENCRYPTED takes the encrypted path;
			// any other stored type takes the unencrypted call.
			if( initializeType.equals( GreeAneExtension.GREE_ANE_PREFERENCES_ENCRYPTED ) )
			{
				GreeAneLog.debug( "C2DMReceiver initialize()" );
				GreePlatform.initialize(
					context, appId, consumerKey, consumerSecret, null, true
				);
			}
			else
			{
				GreeAneLog.debug( "C2DMReceiver initializeWithUnencryptedConsumerKeyAndSecret()" );
				GreePlatform.initializeWithUnencryptedConsumerKeyAndSecret(
					context, appId, consumerKey, consumerSecret, null, true
				);
			}
		}
		
		// GreeC2DMReceiver の onMessage 処理が実行される。
		super.onMessage( context, intent );
		
		// setListener() する事で、ここでも onMessage() を受け取る事ができる。
		GreeAnePushNotificationListener listener = GreePushNotificationCategory.getPushNotificationListener();
		// The listener is looked up when each message arrives, so after removeListener no event is
		// forwarded. The message text itself is not passed on.
		if( listener != null ) listener.onMessage( "" );
	}
}
