/*
 * Order matters: the server data is filled before any context is created, and initialize precedes
 * login, which precedes the user and leaderboard calls that need a signed-in user.
 */
package net.talveren.android;

import static net.talveren.android.AneHost.call;

import com.adobe.fre.FREContext;

import net.talveren.asdk.api.Leaderboard;
import net.talveren.asdk.api.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the AIR application against the extension, with a user and a leaderboard in the
 * platform SDK stand-in, and prints each call's result and each status event.
 * Run with: mvn -q test -Dtest=GreeAneHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class GreeAneHostExample {
	@Test
	public void run() throws Exception {
		AneHost host = new AneHost();
		PlatformServer.addUser("1001", "Alice", 2);
		PlatformServer.setDeviceUser("1001");
		// The board sorts descending and has no icon.
		PlatformServer.addLeaderboard("7", "High scores", 0, " pts", 0, Leaderboard.SORT_DESCENDING, false, null);

		FREContext platform = host.context("Platform");
		FREContext user = host.context("User");
		FREContext leaderboard = host.context("Leaderboard");
		// The options arrive as parallel key and value arrays, here turning notifications on.
		print(platform, "initialize", call(platform, "initialize", "app-1", "Example", "key", "secret",
				new String[] { "notificationEnabled" }, new String[] { "true" }));
		print(platform, "login", call(platform, "login"));
		print(user, "getLocalUser", call(user, "getLocalUser"));
		print(leaderboard, "loadLeaderboard", call(leaderboard, "loadLeaderboard", 1, 10));
		print(leaderboard, "getLoadLeaderboardResult", call(leaderboard, "getLoadLeaderboardResult"));
	}

	private static void print(FREContext context, String function, Object result) {
		System.out.println(function + " -> " + result);
		for (String event : context.getStatusEvents()) {
			System.out.println("  event " + event);
		}
		// Clearing after printing keeps each printed block to the events raised by that one call.
		context.getStatusEvents().clear();
	}
}
