/*
 * Package-private callback contract for receiving a push message as a string.
 */
package net.talveren.android.categories.pushnotification.listener;

interface AnePushNotificationListener
{
	public void onMessage( String message );
}
