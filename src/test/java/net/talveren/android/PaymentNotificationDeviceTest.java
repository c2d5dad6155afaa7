/*
 * Covers the payment, local notification, push notification and device contexts, each from a fresh
 * host. Work these contexts post to the main looper only runs when a test idles it. Status events
 * are therefore checked after idle() or after advancing the looper clock; events that appear
 * without idling were dispatched during the call itself.
 */
package net.talveren.android;

import static net.talveren.android.AneHost.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.time.Duration;
import java.util.List;

import net.talveren.android.categories.pushnotification.C2DMReceiver;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.PlatformServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class PaymentNotificationDeviceTest {
	private AneHost host;

	@Before
	public void setUp() throws Exception {
		host = new AneHost();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds a plain ActionScript Object holding the item fields these tests pass to the payment
	 * dialog; call sends an Object[] of these as one array argument.
	 */
	private static FREObject item(String id, int unitPrice, int quantity) throws Exception {
		FREObject item = FREObject.newObject("Object", null);
		item.setProperty("id", FREObject.newObject(id));
		item.setProperty("name", FREObject.newObject("Item " + id));
		item.setProperty("unitPrice", FREObject.newObject(unitPrice));
		item.setProperty("quantity", FREObject.newObject(quantity));
		item.setProperty("imageUrl", FREObject.newObject("http://127.0.0.1/" + id + ".png"));
		item.setProperty("description", FREObject.newObject("About " + id));
		return item;
	}

	@Test
	public void paymentIsUnpaidUnlessATestPays() throws Exception {
		FREContext payment = host.context("Payment");
		Object[] items = { item("gem", 100, 2) };
		// With payments left unpaid, the dialog raises 0x0002 then 0x0000, and no payment id is
		// stored.
		call(payment, "showPaymentDialog", items, "", "Buy gems");
		idle();
		assertEquals(List.of("EVENT_SHOW_PAYMENT 0x0002", "EVENT_SHOW_PAYMENT 0x0000"), payment.getStatusEvents());
		assertEquals(null, call(payment, "getPaymentId").getAsString());

		// Once the server marks payments paid, the dialog adds a single 0x0001 event at index 2
		// and stores an id that verifies.
		PlatformServer.setPaymentsPaid(true);
		call(payment, "showPaymentDialog", items, "http://127.0.0.1/callback", "Buy gems");
		idle();
		assertEquals("EVENT_SHOW_PAYMENT 0x0001", payment.getStatusEvents().get(2));
		String paymentId = call(payment, "getPaymentId").getAsString();
		call(payment, "verifyPayment", paymentId);
		call(payment, "verifyPayment", "payment-404");
		// An empty item list fails at once, without idle(), and leaves the earlier payment id
		// unchanged.
		call(payment, "showPaymentDialog", new Object[0], "", "Nothing");
		assertEquals(List.of("EVENT_VERIFY_PAYMENT 0x0001", "EVENT_VERIFY_PAYMENT 0x0000", "EVENT_SHOW_PAYMENT 0x0000"),
				payment.getStatusEvents().subList(3, 6));
		assertEquals(paymentId, call(payment, "getPaymentId").getAsString());
	}

	@Test
	public void depositPopupsAnswerThePlatformException() throws Exception {
		FREContext payment = host.context("Payment");
		assertEquals(1, call(payment, "showDepositPopup").getProperty("exceptionType").getAsInt());
		assertEquals(1, call(payment, "showDepositHistoryPopup").getProperty("exceptionType").getAsInt());
	}

	private static boolean set(FREContext notification, int notifyId, Object interval, String callbackParam)
			throws Exception {
		// Notification parameters go as parallel key and value arrays. The interval is passed
		// untyped, so a test can send a string.
		return call(notification, "set", new String[] { "notifyId", "interval", "callbackParam" },
				new Object[] { notifyId, interval, callbackParam }).getAsBool();
	}

	@Test
	public void localNotificationFiresWhenDueUnlessCancelledOrReplaced() throws Exception {
		FREContext notification = host.context("LocalNotification");
		assertTrue(set(notification, 1, 5, "first"));
		assertTrue(set(notification, 2, 3, "cancelled"));
		// Reusing id 1 replaces its 5 s entry with a 10 s one, id 2 is cancelled, and interval 0
		// is refused with false.
		assertTrue(set(notification, 1, 10, "replacing"));
		call(notification, "cancel", 2);
		assertFalse(set(notification, 3, 0, "never"));
		// A string interval answers exceptionType 0.
		assertEquals(0, call(notification, "set", new String[] { "interval" }, new Object[] { "5" })
				.getProperty("exceptionType").getAsInt());

		// After 9 s nothing has fired, since id 1 now waits 10 s; one more second fires it once,
		// with the replacing callback.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		assertEquals(List.of(), notification.getStatusEvents());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(List.of("EVENT_LOCAL_NOTIFICATION 0x2000"), notification.getStatusEvents());
		assertEquals("replacing", call(notification, "getCallbackParam").getAsString());
	}

	@Test
	public void pushMessageInitializesFromThePreferencesAndCounts() throws Exception {
		FREContext platform = host.context("Platform");
		call(platform, "initializeWithUnecryptedConsumerKeyAndSecret", "app-1", "Game", "key-1", "secret-1",
				new String[0], new String[0]);
		// Clearing the server and the initialized flag leaves only the saved preferences. The
		// receiver must therefore initialize the SDK from them, as the restored consumer key
		// shows.
		PlatformServer.reset();
		GreeAneExtension.initializeSdk = false;

		FREContext push = host.context("PushNotification");
		call(push, "setListener");
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "2");
		new C2DMReceiver().onReceive(host.activity, message);
		assertEquals("key-1", GreePlatform.instance().getConsumerKey());
		assertEquals(List.of("EVENT_PUSH_NOTIFICATION 0x2000"), push.getStatusEvents());

		// Without a listener, the second message raises no event.
		call(push, "removeListener");
		new C2DMReceiver().onReceive(host.activity, message);
		assertEquals(1, push.getStatusEvents().size());

		// getBadgeCount(2) leaves a result of 2, and getBadgeCount(1) leaves 0.
		call(push, "getBadgeCount", 2);
		assertEquals("EVENT_GET_BADGE_COUNT 0x0001", push.getStatusEvents().get(1));
		assertEquals(2, call(push, "getBadgeCountResult").getAsInt());
		call(push, "getBadgeCount", 1);
		assertEquals(0, call(push, "getBadgeCountResult").getAsInt());
	}

	@Test
	public void vibrationStartsWithThePatternAndIsCancelled() throws Exception {
		FREContext device = host.context("Device");
		ShadowVibrator vibrator = shadowOf((Vibrator) host.activity.getSystemService(Context.VIBRATOR_SERVICE));
		// The comma-separated string becomes the long pattern, and 1 is passed as the repeat
		// index.
		call(device, "startVibration", "100,200,300", 1);
		assertArrayEquals(new long[] { 100, 200, 300 }, vibrator.getPattern());
		assertEquals(1, vibrator.getRepeat());
		assertTrue(vibrator.isVibrating());
		call(device, "cancelVibration");
		assertTrue(vibrator.isCancelled());
	}
}
