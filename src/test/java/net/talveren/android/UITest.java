/*
 * Drives the UI context through AneHost.call after the Platform context is initialized, and checks
 * three kinds of result. These are the task events a listener on GreePlatform collects (the type
 * and params of each opened screen), the status events each context logs, and the JSON the result
 * getters return. Close events, and the share dialog's open event, show up only after the main
 * Looper is idled. User 1 exists in every test but is signed in only where a test logs in.
 */
package net.talveren.android;

import static net.talveren.android.AneHost.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.PlatformServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UITest {
	private FREContext platform;
	private FREContext ui;
	/** The task events that reached the SDK stand-in. */
	private final List<Map<String, Object>> taskEvents = new ArrayList<Map<String, Object>>();

	@Before
	public void setUp() throws Exception {
		AneHost host = new AneHost();
		platform = host.context("Platform");
		ui = host.context("UI");
		AneHost.initialize(platform);
		// Each task event is a map with a type and a params map; openedWith reads the latest one.
		GreePlatform.instance().registerTaskEventListener(taskEvents::add);
		PlatformServer.addUser("1", "Alice", 1);
	}

	/**
	 * Runs the tasks posted to the main Looper, which is where the dismiss calls deliver their
	 * close events.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> openedWith() {
		return (Map<String, Object>) taskEvents.get(taskEvents.size() - 1).get("params");
	}

	@Test
	public void dashboardLaunchesWithTheMappedTypeAndParameters() throws Exception {
		// This first launch is taskEvents.get(0), so the later checks count from 1.
		call(ui, "launchDashboard");
		call(ui, "launchDashboardWithParameters", 7, new String[] { "user_id" }, new String[] { "5" });
		// Dashboard type 7 from ActionScript arrives mapped to 8. A community_id key with an empty
		// value is added beside the given user_id.
		assertEquals(8, taskEvents.get(1).get("type"));
		assertEquals(Map.of("user_id", "5", "community_id", ""), openedWith());
		// Type 2 maps to 3, and empty key and value arrays give an empty params map with no
		// community_id.
		call(ui, "launchDashboardWithParameters", 2, new String[0], new String[0]);
		assertEquals(3, taskEvents.get(2).get("type"));
		assertEquals(Map.of(), openedWith());
		assertEquals(List.of("EVENT_TASK TASK_EVENT_DASHBOARD_OPEN", "EVENT_TASK TASK_EVENT_DASHBOARD_OPEN",
				"EVENT_TASK TASK_EVENT_DASHBOARD_OPEN"), platform.getStatusEvents());
	}

	@Test
	public void notificationBoardsLaunch() throws Exception {
		call(ui, "launchSNSNotificationBoard");
		call(ui, "launchGameNotificationBoard");
		assertEquals("sns", taskEvents.get(0).get("type"));
		assertEquals("game", taskEvents.get(1).get("type"));
		assertEquals(List.of("EVENT_TASK TASK_EVENT_NOTIFICATION_BOARD_OPEN", "EVENT_TASK TASK_EVENT_NOTIFICATION_BOARD_OPEN"),
				platform.getStatusEvents());
	}

	@Test
	public void shareDialogGetsTheMessageAndTheImage() throws Exception {
		// These are two by two pixels, four bytes each in alpha, red, green, blue order. So the
		// first pixel is 0xFF112233 and the second, half transparent, is 0x80445566.
		byte[] pixels = { (byte) 0xFF, 0x11, 0x22, 0x33, (byte) 0x80, 0x44, 0x55, 0x66, (byte) 0xFF, 0, 0, 0,
				(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF };
		call(ui, "showShareDialog", "Look", FREByteArray.newByteArray(pixels), 2, 2, "http://127.0.0.1/a.png");
		idle();
		assertEquals(List.of("EVENT_SHOW_SHARE 0x1000"), ui.getStatusEvents());
		assertEquals("Look", openedWith().get("message"));
		assertEquals("http://127.0.0.1/a.png", openedWith().get("image_urls"));
		Bitmap image = (Bitmap) openedWith().get("image");
		int[] colors = new int[4];
		image.getPixels(colors, 0, 2, 0, 0, 2, 2);
		// Stride 2 reads the two rows in order, so the colors match the byte groups one for one.
		assertArrayEquals(new int[] { 0xFF112233, 0x80445566, 0xFF000000, 0xFFFFFFFF }, colors);

		call(ui, "dismissShareDialog");
		idle();
		assertEquals("EVENT_SHOW_SHARE 0x1001", ui.getStatusEvents().get(1));
		// The close result is JSON holding the message, and the Platform context's task result
		// returns the same text.
		JSONObject closed = new JSONObject(call(ui, "getShowShareResult").getAsString());
		assertEquals("Look", closed.getString("message"));
		assertEquals(closed.toString(), call(platform, "getTaskEventResult").getAsString());
		assertEquals("EVENT_TASK TASK_EVENT_SHARE_DIALOG_CLOSE", platform.getStatusEvents().get(1));
	}

	@Test
	public void inviteDialogGetsBodyCallbackAndUsers() throws Exception {
		// No idle is needed before reading the params, because the open task event is recorded
		// during the call itself.
		call(ui, "showInviteDialog", "Join", "http://127.0.0.1/cb", new String[] { "2", "3" });
		assertEquals("Join", openedWith().get("body"));
		assertEquals("http://127.0.0.1/cb", openedWith().get("callbackurl"));
		assertArrayEquals(new String[] { "2", "3" }, (String[]) openedWith().get("to_user_id"));
		call(ui, "dismissInviteDialog");
		idle();
		assertEquals(List.of("EVENT_SHOW_INVITE 0x1000", "EVENT_SHOW_INVITE 0x1001"), ui.getStatusEvents());
		assertEquals("[\"2\",\"3\"]", new JSONObject(call(ui, "getShowInviteResult").getAsString())
				.getJSONArray("to_user_id").toString());
	}

	@Test
	public void requestDialogNeedsSignInAndSplitsTheUsers() throws Exception {
		String[] keys = { "body", "to_user_id", "callback_url" };
		// to_user_id is given as one comma-separated string and reaches the dialog split into an
		// array. callback_url arrives under the key callbackurl.
		String[] values = { "Help", "10,20", "http://127.0.0.1/cb" };
		// Before sign-in, the call returns an error object with exceptionType 2 instead of opening
		// the dialog.
		assertEquals(2, call(ui, "showRequestDialog", keys, values).getProperty("exceptionType").getAsInt());

		PlatformServer.setDeviceUser("1");
		call(platform, "login");
		call(ui, "showRequestDialog", keys, values);
		assertEquals("Help", openedWith().get("body"));
		assertArrayEquals(new String[] { "10", "20" }, (String[]) openedWith().get("to_user_id"));
		assertEquals("http://127.0.0.1/cb", openedWith().get("callbackurl"));
		call(ui, "dismissRequestDialog");
		idle();
		assertEquals(List.of("EVENT_SHOW_REQUEST 0x1000", "EVENT_SHOW_REQUEST 0x1001"), ui.getStatusEvents());
		assertEquals("Help", new JSONObject(call(ui, "getShowRequestResult").getAsString()).getString("body"));
	}

	@Test
	public void noConnectionAlertIsShown() throws Exception {
		call(ui, "showNoConnectionModelessAlert");
		// The alert is shown during the call itself, without idling the Looper.
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("No connection to the network.", shadowOf(alert).getMessage().toString());
	}
}
