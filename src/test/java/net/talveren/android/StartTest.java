/*
 * Checks, under Robolectric, three entry points. AneHost must build every named context with
 * exactly its expected set of function names and give null for an unknown name. GetVersionCode
 * must print its version, and GreeAneHostExample must print each call, result and event. The
 * helper printed swaps System.out for a buffer around a Run block and restores it, so the two
 * printing tests can compare the captured text.
 */
package net.talveren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREContext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import air.com.kounosoft.eggupforgree.GetVersionCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void everyContextHasAllItsFunctionsAndAnUnknownIdNone() {
		// Maps each context type to its function names, separated by spaces. They are compared as
		// sets, so their order here does not matter, but a missing or extra name on either side
		// fails the test.
		Map<String, String> functions = new HashMap<String, String>();
		functions.put("Achievement", "getLoadAchievementResult getLoadIconResult loadAchievement loadIcon lock unlock");
		functions.put("Device", "cancelVibration startVibration");
		functions.put("FriendCode", "createCode deleteCode getCreateCodeResult getLoadCodeResult getLoadFriendsResult"
				+ " getLoadOwnerResult loadCode loadFriends loadOwner verifyCode");
		functions.put("Leaderboard", "getLoadIconResult getLoadLeaderboardResult loadIcon loadLeaderboard");
		functions.put("LocalNotification", "cancel getCallbackParam set");
		functions.put("ModeratedText", "createText deleteText getCreateTextResult getLoadFromIdsResult loadFromIds updateText");
		functions.put("Payment", "getPaymentId showDepositHistoryPopup showDepositPopup showPaymentDialog verifyPayment");
		functions.put("Platform", "directLogin directLogout getDevicePlatform getIntentData getLimitedResult"
				+ " getLocalNotificationEnabled getNotificationEnabled getOAuthAccessToken getOAuthAccessTokenSecret"
				+ " getSdkBuildVersion getSdkVersion getSignRequestResult getTaskEventResult getVersion handleOpenURL"
				+ " initialize initializeWithUnecryptedConsumerKeyAndSecret isAuthorized isConnectedToInternet isLimited"
				+ " isNotificationAtScreenBottom login logout setLocalNotificationEnabled setNotificationAtScreenBottom"
				+ " setNotificationEnabled setOrientation shouldPresentAuthorizationView shutdown signRequest upgrade");
		functions.put("PushNotification", "getBadgeCount getBadgeCountResult removeListener setListener");
		functions.put("Score", "createScore deleteScore getLoadScoreListResult getLoadScoreResult loadScore");
		functions.put("UI", "dismissInviteDialog dismissRequestDialog dismissShareDialog getShowInviteResult"
				+ " getShowRequestResult getShowShareResult launchDashboard launchDashboardWithParameters"
				+ " launchGameNotificationBoard launchSNSNotificationBoard showInviteDialog showNoConnectionModelessAlert"
				+ " showRequestDialog showShareDialog");
		functions.put("User", "getIsIgnoringUserWithIdResult getLoadFriendsResult getLoadIgnoredUserIdsResult"
				+ " getLoadThumbnailResult getLoadUserWithIdResult getLocalUser getLocalUserId isIgnoringUserWithId"
				+ " loadFriends loadIgnoredUserIds loadThumbnail loadUserWithId");
		functions.put("DebugLog", "flush memoryUsage print setLevel");

		AneHost host = new AneHost();
		for (Map.Entry<String, String> expected : functions.entrySet()) {
			FREContext context = host.context(expected.getKey());
			// Both sides become sorted sets, so a failure shows two alphabetical lists, with the
			// context type as the message.
			assertEquals(expected.getKey(), new TreeSet<String>(Arrays.asList(expected.getValue().split(" "))),
					new TreeSet<String>(context.getFunctions().keySet()));
		}
		// An unknown context type gives null from the host rather than an exception.
		assertNull(host.context("Unknown"));
	}

	/**
	 * Like Runnable, but run may throw, so lambdas can call main or run without a try block.
	 */
	private interface Run {
		void run() throws Exception;
	}

	/**
	 * Returns everything run printed to System.out. The finally block puts the old stream back
	 * even when run throws, so later tests print normally.
	 */
	private static String printed(Run run) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer before toString reads it.
		System.setOut(new PrintStream(printed, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void getVersionCodePrintsTheVersionCode() throws Exception {
		// trim drops the line end that the print adds.
		assertEquals("1.0.11", printed(() -> GetVersionCode.main(new String[0])).trim());
	}

	@Test
	public void theExamplePrintsItsCallsResultsAndEvents() throws Exception {
		String printed = printed(() -> new GreeAneHostExample().run());
		// Each call line is followed by its events, indented two spaces, in the order dispatched.
		// Passing the output as the message shows all of it on failure.
		assertTrue(printed, printed.contains("login -> null\n  event EVENT_TASK TASK_EVENT_AUTHORIZE_DIALOG_LOGIN\n"
				+ "  event EVENT_LOGIN 0x0001\n"));
		// Object values print with their properties sorted by name, which is why id comes before
		// language and nickName here.
		assertTrue(printed, printed.contains("id=1001, language=null, nickName=Alice,"));
		assertTrue(printed, printed.contains("loadLeaderboard -> null\n  event EVENT_LOAD_LEADERBOARD 0x0001\n"));
		assertTrue(printed, printed.contains("id=7, isSecret=false, name=High scores, sortOrder=0}]"));
	}
}
