/*
 * Checks the achievement context against 120 registered achievements. setUp gives a2 a 5×6 icon,
 * makes a3 the only secret one and scores each at ten times its number. It then initializes the
 * platform and logs in the device user, so achievement calls have a signed-in user. Each call is
 * followed by reading its result through a separate getter, and the tests compare the status
 * events the context has collected, in order.
 */
package net.talveren.android;

import static net.talveren.android.AneHost.call;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.List;

import net.talveren.asdk.api.PlatformServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {
	private FREContext achievement;

	@Before
	public void setUp() throws Exception {
		AneHost host = new AneHost();
		FREContext platform = host.context("Platform");
		achievement = host.context("Achievement");
		for (int i = 1; i <= 120; i++) {
			Bitmap icon = i == 2 ? Bitmap.createBitmap(5, 6, Bitmap.Config.ARGB_8888) : null;
			PlatformServer.addAchievement("a" + i, "Name " + i, "Done " + i, 10 * i, i == 3, icon);
		}
		PlatformServer.addUser("1", "Alice", 1);
		PlatformServer.setDeviceUser("1");
		AneHost.initialize(platform);
		call(platform, "login");
	}

	/**
	 * Loads a page of one item starting at the given 1-based index and returns that item; each use
	 * adds one load event to the context's list.
	 */
	private FREObject loaded(int startIndex) throws Exception {
		call(achievement, "loadAchievement", startIndex, 1);
		return ((FREArray) call(achievement, "getLoadAchievementResult")).getObjectAt(0);
	}

	@Test
	public void loadAchievementGivesThePageAskedFor() throws Exception {
		// Start index 3 with count 2 yields a3 then a4, so the index is 1-based and the page is
		// contiguous.
		call(achievement, "loadAchievement", 3, 2);
		assertEquals(List.of("EVENT_LOAD_ACHIEVEMENT 0x0001"), achievement.getStatusEvents());
		FREArray list = (FREArray) call(achievement, "getLoadAchievementResult");
		assertEquals(2, list.getLength());
		FREObject third = list.getObjectAt(0);
		assertEquals("a3", third.getProperty("id").getAsString());
		assertEquals("Name 3", third.getProperty("name").getAsString());
		assertEquals("Done 3", third.getProperty("description").getAsString());
		assertEquals(30, third.getProperty("score").getAsInt());
		assertEquals(false, third.getProperty("isUnlocked").getAsBool());
		assertEquals(true, third.getProperty("isSecret").getAsBool());
		assertEquals("a4", list.getObjectAt(1).getProperty("id").getAsString());

		// An icon load keeps its own result, so the page read afterwards is still the earlier a3
		// and a4 one.
		call(achievement, "loadIcon", "a110");
		list = (FREArray) call(achievement, "getLoadAchievementResult");
		assertEquals(2, list.getLength());
		assertEquals("a3", list.getObjectAt(0).getProperty("id").getAsString());
	}

	@Test
	public void loadIconDownloadsTheIcon() throws Exception {
		call(achievement, "loadIcon", "a2");
		assertEquals(List.of("EVENT_LOAD_ACHIEVEMENT_ICON 0x0001"), achievement.getStatusEvents());
		FREBitmapData icon = (FREBitmapData) call(achievement, "getLoadIconResult");
		assertEquals(5, icon.getWidth());
		assertEquals(6, icon.getHeight());
		// a5 has no icon, so this second load adds an event ending 0x0000.
		call(achievement, "loadIcon", "a5");
		assertEquals("EVENT_LOAD_ACHIEVEMENT_ICON 0x0000", achievement.getStatusEvents().get(1));
	}

	@Test
	public void unlockAndLockPastTheFirstHundred() throws Exception {
		call(achievement, "unlock", "a110");
		assertEquals(true, loaded(110).getProperty("isUnlocked").getAsBool());
		call(achievement, "lock", "a110");
		assertEquals(false, loaded(110).getProperty("isUnlocked").getAsBool());
		// An unknown id ends 0x0000; the expected list also holds the two load events raised
		// inside loaded().
		call(achievement, "unlock", "a404");
		assertEquals(List.of("EVENT_UNLOCK_ACHIEVEMENT 0x0001", "EVENT_LOAD_ACHIEVEMENT 0x0001",
				"EVENT_LOCK_ACHIEVEMENT 0x0001", "EVENT_LOAD_ACHIEVEMENT 0x0001", "EVENT_UNLOCK_ACHIEVEMENT 0x0000"),
				achievement.getStatusEvents());
	}
}
