/*
 * Tests the platform context's setup, sign-in, settings, signed HTTP requests, task events and
 * connectivity. setUp registers user 1 without making it the device user, so login fails until a
 * test calls setDeviceUser. The signed-request tests run a local JDK HttpServer that records what
 * arrives in received and answers a fixed JSON body. Those requests complete off the calling
 * thread, so the tests wait with awaitEvents before checking.
 */
package net.talveren.android;

import static net.talveren.android.AneHost.awaitEvents;
import static net.talveren.android.AneHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.adobe.fre.FREContext;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.talveren.android.core.GreeAneConnectionChangeReceiver;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.GreePlatformSettings;
import net.talveren.asdk.api.PlatformServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
	private AneHost host;
	private FREContext platform;
	private HttpServer server;

	@Before
	public void setUp() {
		host = new AneHost();
		platform = host.context("Platform");
		PlatformServer.addUser("1", "Alice", 1);
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop(0);
		}
	}

	/**
	 * Splits name-value pairs into the parallel key and value arrays that initialize takes. An odd
	 * trailing name is dropped, since 3 options make arrays of length 1. The initialize call
	 * itself answers null.
	 */
	private void initialize(String function, String... options) throws Exception {
		String[] keys = new String[options.length / 2];
		String[] values = new String[options.length / 2];
		for (int i = 0; i < keys.length; i++) {
			keys[i] = options[2 * i];
			values[i] = options[2 * i + 1];
		}
		assertNull(call(platform, function, "app-1", "Game", "key-1", "secret-1", keys, values));
	}

	private List<String> events() {
		return platform.getStatusEvents();
	}

	/**
	 * Reads everything initialize stored in the GGP_C2DM preferences.
	 */
	private Map<String, ?> savedPreferences() {
		return host.activity.getSharedPreferences("GGP_C2DM", Context.MODE_PRIVATE).getAll();
	}

	@Test
	public void initializeSavesTheKeysAndPassesTheOptions() throws Exception {
		// The two options reach the SDK settings, and the saved preferences hold exactly the app
		// id, both keys, the package name and the Encrypted type.
		initialize("initialize", "notificationEnabled", "false", "notificationsAtScreenBottom", "true");
		Map<String, String> saved = new HashMap<String, String>();
		saved.put("appId", "app-1");
		saved.put("consumerKey", "key-1");
		saved.put("consumerSecret", "secret-1");
		saved.put("pkgname", "net.talveren.android.categories.pushnotification");
		saved.put("initType", "Encrypted");
		assertEquals(saved, savedPreferences());
		assertFalse(GreePlatformSettings.getNotificationEnabled());
		assertTrue(GreePlatformSettings.isNotificationsAtScreenBottom());
		assertEquals("key-1", GreePlatform.instance().getConsumerKey());
		assertTrue(GreeAneExtension.initializeSdk);

		// A second initialize is accepted, and login then raises a task event before the login
		// event.
		initialize("initialize");
		PlatformServer.setDeviceUser("1");
		call(platform, "login");
		assertEquals(List.of("EVENT_TASK TASK_EVENT_AUTHORIZE_DIALOG_LOGIN", "EVENT_LOGIN 0x0001"), events());
	}

	@Test
	public void initializeWithUnencryptedKeysSavesThatType() throws Exception {
		initialize("initializeWithUnecryptedConsumerKeyAndSecret", "enableGrade0", "true");
		assertEquals("UnEncrypted", savedPreferences().get("initType"));
		assertEquals("secret-1", GreePlatform.instance().getConsumerSecret());
		assertTrue(GreeAneExtension.initializeSdk);
	}

	@Test
	public void initializeWithTooFewArgumentsAnswersTheExceptionObject() throws Exception {
		// One argument instead of six answers exceptionType 0 and leaves the SDK uninitialized.
		assertEquals(0, call(platform, "initialize", "app-1").getProperty("exceptionType").getAsInt());
		assertFalse(GreeAneExtension.initializeSdk);
	}

	@Test
	public void loginSignsInTheDeviceUserAndLogoutSignsOut() throws Exception {
		initialize("initialize");
		// No device user is set yet, so login fails and nothing is authorized.
		call(platform, "login");
		assertEquals(List.of("EVENT_LOGIN 0x0000"), events());
		assertFalse(call(platform, "isAuthorized").getAsBool());

		PlatformServer.setDeviceUser("1");
		events().clear();
		call(platform, "login");
		// contains is used because a task event comes first in the list.
		assertTrue(events().contains("EVENT_LOGIN 0x0001"));
		assertTrue(call(platform, "isAuthorized").getAsBool());
		assertFalse(call(platform, "getOAuthAccessToken").getAsString().isEmpty());
		assertFalse(call(platform, "getOAuthAccessTokenSecret").getAsString().isEmpty());

		events().clear();
		call(platform, "logout");
		assertEquals(List.of("EVENT_TASK TASK_EVENT_AUTHORIZE_DIALOG_LOGOUT", "EVENT_LOGOUT 0x0001"), events());
		assertFalse(call(platform, "isAuthorized").getAsBool());
		// After logout, both token getters answer null, not empty strings.
		assertNull(call(platform, "getOAuthAccessToken").getAsString());
		assertNull(call(platform, "getOAuthAccessTokenSecret").getAsString());
	}

	@Test
	public void tokensBeforeInitializeAnswerTheIllegalStateException() throws Exception {
		// Before initialize, the token getters answer exceptionType 2 instead of a value.
		assertEquals(2, call(platform, "getOAuthAccessToken").getProperty("exceptionType").getAsInt());
		assertEquals(2, call(platform, "getOAuthAccessTokenSecret").getProperty("exceptionType").getAsInt());
	}

	@Test
	public void directLoginRaisesTheGradeAndDirectLogoutSignsOut() throws Exception {
		initialize("initialize");
		PlatformServer.setDeviceUser("1");
		// directLogin signs in and raises user 1's grade from 1 to 3 in one call, so three events
		// arrive.
		call(platform, "directLogin", 3);
		assertEquals(List.of("EVENT_TASK TASK_EVENT_AUTHORIZE_DIALOG_LOGIN", "EVENT_LOGIN 0x0001",
				"EVENT_UPGRADE_USER 0x0001"), events());
		assertEquals(3, GreePlatform.getLocalUser().getUserGrade());

		events().clear();
		call(platform, "directLogout");
		assertEquals(List.of("EVENT_TASK TASK_EVENT_AUTHORIZE_DIALOG_LOGOUT", "EVENT_LOGOUT 0x0001"), events());
		assertNull(GreePlatform.getLocalUser());
		// Called without the grade, directLogin answers exceptionType 0.
		assertEquals(0, call(platform, "directLogin").getProperty("exceptionType").getAsInt());
	}

	@Test
	public void upgradeRaisesTheSignedInUsersGrade() throws Exception {
		initialize("initialize");
		// An upgrade before any login fails; after login, repeating the same grade 2 succeeds both
		// times.
		call(platform, "upgrade", 2);
		assertEquals(List.of("EVENT_UPGRADE_USER 0x0000"), events());

		PlatformServer.setDeviceUser("1");
		call(platform, "login");
		events().clear();
		call(platform, "upgrade", 2);
		assertEquals(List.of("EVENT_UPGRADE_USER 0x0001", "EVENT_UPGRADE_USER 0x0001"), events());
		assertEquals(2, GreePlatform.getLocalUser().getUserGrade());
	}

	@Test
	public void versionsAndPlatform() throws Exception {
		assertEquals("3.3.1 Rev 2", call(platform, "getVersion").getAsString());
		assertEquals(GreePlatform.getSdkVersion(), call(platform, "getSdkVersion").getAsString());
		assertEquals(GreePlatform.getSdkBuild(), call(platform, "getSdkBuildVersion").getAsString());
		assertEquals(1, call(platform, "getDevicePlatform").getAsInt());
	}

	@Test
	public void settingsAreSetAndRead() throws Exception {
		for (boolean value : new boolean[] { false, true }) {
			// Setting false and then true catches a getter that answers one fixed value.
			call(platform, "setNotificationEnabled", value);
			call(platform, "setNotificationAtScreenBottom", value);
			call(platform, "setLocalNotificationEnabled", value);
			assertEquals(value, call(platform, "getNotificationEnabled").getAsBool());
			assertEquals(value, call(platform, "isNotificationAtScreenBottom").getAsBool());
			assertEquals(value, call(platform, "getLocalNotificationEnabled").getAsBool());
		}
		// A string where a boolean is expected answers exceptionType 0.
		assertEquals(0, call(platform, "setNotificationEnabled", "yes").getProperty("exceptionType").getAsInt());
	}

	/**
	 * Filled by the server handler, which runs on the server's own thread, and read by the tests
	 * after awaitEvents.
	 */
	private final Map<String, String> received = new HashMap<String, String>();

	private String startServer(final int status) throws Exception {
		// Port 0 lets the system choose a free port, and the real port goes into the returned URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api", exchange -> {
			received.put("method", exchange.getRequestMethod());
			received.put("query", exchange.getRequestURI().getRawQuery());
			received.put("body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			received.put("authorization", exchange.getRequestHeaders().getFirst("Authorization"));
			received.put("cookie", exchange.getRequestHeaders().getFirst("Cookie"));
			byte[] answer = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("X-Answer", "yes");
			exchange.sendResponseHeaders(status, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		// Signing needs an initialized SDK and a signed-in user. Clearing the events afterwards
		// leaves only the sign-request event to check.
		initialize("initialize");
		PlatformServer.setDeviceUser("1");
		call(platform, "login");
		events().clear();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
	}

	@Test
	public void signRequestSendsAGetWithItsQuery() throws Exception {
		String url = startServer(200);
		// signRequest answers null at once. The lowercase get is sent as GET, the query is
		// form-encoded with the space as +, and the authorization carries the consumer key and
		// HMAC-SHA1.
		assertNull(call(platform, "signRequest", url, "get", new String[] { "a", "b" }, new String[] { "1", "x y" }));
		awaitEvents(platform, 1);
		assertEquals(List.of("EVENT_SIGN_REQUEST 0x0001"), events());
		assertEquals("GET", received.get("method"));
		assertEquals("a=1&b=x+y", received.get("query"));
		assertTrue(received.get("authorization").startsWith("OAuth "));
		assertTrue(received.get("authorization").contains("oauth_consumer_key=\"key-1\""));
		assertTrue(received.get("authorization").contains("oauth_signature_method=\"HMAC-SHA1\""));
		// The cookie names AIR and the same version string that getVersion answers.
		assertEquals("mdName=AIR; mdVersion=3.3.1 Rev 2", received.get("cookie"));

		// The result is a JSON string holding the status code, the body and the response headers.
		JSONObject result = new JSONObject(call(platform, "getSignRequestResult").getAsString());
		assertEquals(200, result.getInt("statusCode"));
		assertEquals("{\"ok\":true}", result.getString("response"));
		assertEquals("yes", result.getJSONObject("header").getString("X-answer"));
	}

	@Test
	public void signRequestSendsAPostWithAFormBody() throws Exception {
		String url = startServer(200);
		call(platform, "signRequest", url, "POST", new String[] { "name" }, new String[] { "a&b こんにちは" });
		awaitEvents(platform, 1);
		assertEquals(List.of("EVENT_SIGN_REQUEST 0x0001"), events());
		assertEquals("POST", received.get("method"));
		// The body is form-encoded as UTF-8, so & becomes %26 and cannot split the pair, and each
		// Japanese character becomes three percent-escaped bytes.
		assertEquals("name=a%26b+%E3%81%93%E3%82%93%E3%81%AB%E3%81%A1%E3%81%AF", received.get("body"));
		assertNull(received.get("query"));
		// A POST carries no query, and its authorization includes the signed-in user's access
		// token.
		assertTrue(received.get("authorization").contains("oauth_token=\"" + PlatformServer.getAccessToken() + "\""));
	}

	@Test
	public void signRequestAnsweredWithAClientErrorFails() throws Exception {
		String url = startServer(404);
		call(platform, "signRequest", url, "GET", new String[0], new String[0]);
		awaitEvents(platform, 1);
		// A 404 answer ends the request with 0x0000.
		assertEquals(List.of("EVENT_SIGN_REQUEST 0x0000"), events());
	}

	@Test
	public void taskEventsAndACloseResultThatIsReadOnce() throws Exception {
		initialize("initialize");
		Map<String, Object> close = new HashMap<String, Object>();
		close.put("results", new JSONObject().put("sent", 2));
		// Each fired task event is named by its pair of numbers; the last pair matches no name and
		// is reported as 0x0000.
		GreePlatform.fireTaskEvent(101, 2, close);
		GreePlatform.fireTaskEvent(104, 3, null);
		GreePlatform.fireTaskEvent(1, 3, null);
		assertEquals(List.of("EVENT_TASK TASK_EVENT_INVITE_DIALOG_CLOSE", "EVENT_TASK TASK_EVENT_AUTHORIZE_DIALOG_CANCEL",
				"EVENT_TASK 0x0000"), events());
		// The close result's results JSON is handed out once; the second read answers an empty
		// string.
		assertEquals("{\"sent\":2}", call(platform, "getTaskEventResult").getAsString());
		assertEquals("", call(platform, "getTaskEventResult").getAsString());
	}

	@Test
	public void isNeverLimited() throws Exception {
		assertFalse(call(platform, "isLimited").getAsBool());
		// isLimited answers false, and its result is an empty string.
		assertEquals("", call(platform, "getLimitedResult").getAsString());
	}

	@Test
	public void connectionBroadcastsCountOnlyAfterInitialize() throws Exception {
		Intent lost = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
				.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
		// Before initialize, the broadcast is ignored, so the connection still reads as up.
		new GreeAneConnectionChangeReceiver().onReceive(host.activity, lost);
		assertTrue(call(platform, "isConnectedToInternet").getAsBool());

		initialize("initialize");
		new GreeAneConnectionChangeReceiver().onReceive(host.activity, lost);
		assertFalse(call(platform, "isConnectedToInternet").getAsBool());
		// An intent without EXTRA_NO_CONNECTIVITY reads as connected again.
		new GreeAneConnectionChangeReceiver().onReceive(host.activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertTrue(call(platform, "isConnectedToInternet").getAsBool());
	}

	@Test
	public void functionsThisPlatformLacksAnswerThePlatformException() throws Exception {
		for (String function : new String[] { "shutdown", "handleOpenURL", "setOrientation", "shouldPresentAuthorizationView" }) {
			// The function name is the assertion message, so a failure says which function it was;
			// each one answers exceptionType 1.
			assertEquals(function, 1, call(platform, function).getProperty("exceptionType").getAsInt());
		}
	}
}
