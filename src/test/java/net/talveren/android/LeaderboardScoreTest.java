/*
 * Checks leaderboard listing and icons, and the score context's create, load and delete, against
 * 150 boards and three users. Alice and Bob are friends, and Alice is signed in. Each board takes
 * formatDecimal i % 3 and sortOrder i % 2, b2 is the only secret one and only b150 has a 4×3
 * thumbnail, so the expected fields can be read off the board number.
 */
package net.talveren.android;

import static net.talveren.android.AneHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

import net.talveren.asdk.api.Leaderboard;
import net.talveren.asdk.api.PlatformServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardScoreTest {
	private FREContext leaderboard;
	private FREContext score;

	@Before
	public void setUp() throws Exception {
		AneHost host = new AneHost();
		FREContext platform = host.context("Platform");
		leaderboard = host.context("Leaderboard");
		score = host.context("Score");
		for (int i = 1; i <= 150; i++) {
			Bitmap thumbnail = i == 150 ? Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888) : null;
			PlatformServer.addLeaderboard("b" + i, "Board " + i, 0, " pts", i % 3, i % 2, i == 2, thumbnail);
		}
		PlatformServer.addUser("1", "Alice", 1);
		PlatformServer.addUser("2", "Bob", 1);
		PlatformServer.addUser("3", "Carol", 1);
		PlatformServer.addFriend("1", "2");
		PlatformServer.setDeviceUser("1");
		AneHost.initialize(platform);
		call(platform, "login");
	}

	@Test
	public void loadLeaderboardGivesThePageAskedFor() throws Exception {
		// Page start 2 with count 2 gives b2 and b3; b2's fields follow from 2 % 3 = 2 and 2 % 2 =
		// 0.
		call(leaderboard, "loadLeaderboard", 2, 2);
		assertEquals(List.of("EVENT_LOAD_LEADERBOARD 0x0001"), leaderboard.getStatusEvents());
		FREArray boards = (FREArray) call(leaderboard, "getLoadLeaderboardResult");
		assertEquals(2, boards.getLength());
		FREObject second = boards.getObjectAt(0);
		assertEquals("b2", second.getProperty("id").getAsString());
		assertEquals("Board 2", second.getProperty("name").getAsString());
		assertEquals(0, second.getProperty("format").getAsInt());
		assertEquals(" pts", second.getProperty("formatSuffix").getAsString());
		assertEquals(2, second.getProperty("formatDecimal").getAsInt());
		assertEquals(0, second.getProperty("sortOrder").getAsInt());
		assertEquals(true, second.getProperty("isSecret").getAsBool());
		assertEquals("b3", boards.getObjectAt(1).getProperty("id").getAsString());
	}

	@Test
	public void loadIconFindsABoardPastTheFirstHundred() throws Exception {
		// b150 sits past the first hundred boards and is still found.
		call(leaderboard, "loadIcon", "b150");
		assertEquals(List.of("EVENT_LOAD_LEADERBOARD_ICON 0x0001"), leaderboard.getStatusEvents());
		FREBitmapData icon = (FREBitmapData) call(leaderboard, "getLoadIconResult");
		assertEquals(4, icon.getWidth());
		assertEquals(3, icon.getHeight());

		// b3 exists but has no thumbnail, and b404 does not exist; both raise an event ending
		// 0x0000.
		call(leaderboard, "loadIcon", "b3");
		call(leaderboard, "loadIcon", "b404");
		assertEquals(List.of("EVENT_LOAD_LEADERBOARD_ICON 0x0001", "EVENT_LOAD_LEADERBOARD_ICON 0x0000",
				"EVENT_LOAD_LEADERBOARD_ICON 0x0000"), leaderboard.getStatusEvents());
	}

	/**
	 * Loads up to 10 entries from rank 1 and renders each as rank, nickname and formatted score.
	 * It also checks that every entry belongs to the board asked for.
	 */
	private List<String> loadedScores(String boardId, int selector) throws Exception {
		call(score, "loadScore", boardId, selector, Leaderboard.PERIOD_ALL_TIME, 1, 10);
		FREArray list = (FREArray) call(score, "getLoadScoreListResult");
		List<String> scores = new ArrayList<String>();
		for (int i = 0; i < list.getLength(); i++) {
			FREObject entry = list.getObjectAt(i);
			assertEquals(boardId, entry.getProperty("leaderboardId").getAsString());
			scores.add(entry.getProperty("rank").getAsInt() + " " + entry.getProperty("nickName").getAsString()
					+ " " + entry.getProperty("score").getAsString());
		}
		return scores;
	}

	@Test
	public void createdScoresAreLoadedRankedAndDeleted() throws Exception {
		long now = System.currentTimeMillis();
		// b101 has formatDecimal 101 % 3 = 2, so 900 shows as 9.00 pts and Alice's string 1234
		// shows as 12.34 pts.
		PlatformServer.addScore("b101", "2", 900, now);
		PlatformServer.addScore("b101", "3", 1500, now);
		call(score, "createScore", "b101", "1234");
		assertEquals(List.of("EVENT_CREATE_SCORE 0x0001"), score.getStatusEvents());

		// b101 sorts ascending: the lower score ranks first.
		assertEquals(List.of("1 Bob 9.00 pts", "2 Alice 12.34 pts", "3 Carol 15.00 pts"),
				loadedScores("b101", Leaderboard.SELECTOR_ALL));
		// Index 1 is the all-players load. getLoadScoreResult then answers Bob, rank 1 of that
		// load, and adds no event.
		assertEquals("EVENT_LOAD_SCORE 0x0001", score.getStatusEvents().get(1));
		assertEquals("Bob", call(score, "getLoadScoreResult").getProperty("nickName").getAsString());
		// The friends selector keeps Alice and her friend Bob, drops Carol and ranks within that
		// set.
		assertEquals(List.of("1 Bob 9.00 pts", "2 Alice 12.34 pts"), loadedScores("b101", Leaderboard.SELECTOR_FRIENDS));

		call(score, "deleteScore", "b101");
		assertEquals("EVENT_DELETE_SCORE 0x0001", score.getStatusEvents().get(3));
		// Alice's score was deleted, so loading only her own entry fails at index 4.
		call(score, "loadScore", "b101", Leaderboard.SELECTOR_MINE, Leaderboard.PERIOD_ALL_TIME, 1, 10);
		assertEquals("EVENT_LOAD_SCORE 0x0000", score.getStatusEvents().get(4));
	}

	@Test
	public void scoresOnAnUnknownBoardFail() throws Exception {
		call(score, "createScore", "b404", "1");
		call(score, "deleteScore", "b404");
		call(score, "loadScore", "b404", Leaderboard.SELECTOR_ALL, Leaderboard.PERIOD_ALL_TIME, 1, 10);
		assertEquals(List.of("EVENT_CREATE_SCORE 0x0000", "EVENT_DELETE_SCORE 0x0000", "EVENT_LOAD_SCORE 0x0000"),
				score.getStatusEvents());
		// No load succeeded, so the list result is still null.
		assertNull(call(score, "getLoadScoreListResult"));
		// A score string that is not a number answers exceptionType 0.
		assertEquals(0, call(score, "createScore", "b1", "many").getProperty("exceptionType").getAsInt());
	}
}
