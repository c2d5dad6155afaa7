/*
 * Checks the User context's functions against PlatformServer data built in setUp. User 1, Alice,
 * has grade 2, friends 2 to 6 and ignored ids 92 to 96, and is set as the device user but signed
 * in only where a test logs in. Each load function reports through a status event, with level
 * 0x0001 on success and 0x0000 on failure. Its data is then read with the matching get...Result
 * call, and ids flattens a returned array into strings.
 */
package net.talveren.android;

import static net.talveren.android.AneHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

import net.talveren.android.categories.user.listener.GreeUserLoadUserListener;
import net.talveren.android.core.GreeUserContext;
import net.talveren.asdk.api.GreeUser;
import net.talveren.asdk.api.PlatformServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserTest {
	private FREContext platform;
	private FREContext user;

	@Before
	public void setUp() throws Exception {
		AneHost host = new AneHost();
		platform = host.context("Platform");
		user = host.context("User");
		AneHost.initialize(platform);
		PlatformServer.addUser("1", "Alice", 2);
		// For i from 2 to 6, "9" + i gives the ignored ids "92" to "96".
		for (int i = 2; i <= 6; i++) {
			PlatformServer.addUser(String.valueOf(i), "User" + i, 1);
			PlatformServer.addFriend("1", String.valueOf(i));
			PlatformServer.addIgnoredUser("1", "9" + i);
		}
		PlatformServer.setDeviceUser("1");
	}

	/**
	 * With property null, the elements are strings themselves, as for ignored ids. Otherwise, that
	 * property is read from each element object.
	 */
	private static List<String> ids(FREObject array, String property) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < ((FREArray) array).getLength(); i++) {
			FREObject element = ((FREArray) array).getObjectAt(i);
			ids.add(property == null ? element.getAsString() : element.getProperty(property).getAsString());
		}
		return ids;
	}

	@Test
	public void localUserWhileSignedInOnly() throws Exception {
		// Being the device user is not enough: before login, both getters return an error object
		// with exceptionType 2.
		assertEquals(2, call(user, "getLocalUser").getProperty("exceptionType").getAsInt());
		assertEquals(2, call(user, "getLocalUserId").getProperty("exceptionType").getAsInt());

		PlatformServer.setUserField("1", "aboutMe", "Hello");
		PlatformServer.setUserField("1", "timezone", "+0900");
		PlatformServer.setUserField("1", "userType", "member");
		call(platform, "login");
		FREObject local = call(user, "getLocalUser");
		assertEquals("net.talveren.ane.value.GreeUserValue", local.getClassName());
		assertEquals("1", local.getProperty("id").getAsString());
		assertEquals("Alice", local.getProperty("nickName").getAsString());
		assertEquals("Hello", local.getProperty("aboutMe").getAsString());
		// The server's timezone field is exposed as timeZone.
		assertEquals("+0900", local.getProperty("timeZone").getAsString());
		assertEquals(2, local.getProperty("userGrade").getAsInt());
		assertEquals("member", local.getProperty("userType").getAsString());
		assertEquals("1", call(user, "getLocalUserId").getAsString());
	}

	@Test
	public void loadUserWithId() throws Exception {
		call(user, "loadUserWithId", "3");
		assertEquals(List.of("EVENT_LOAD_USER 0x0001"), user.getStatusEvents());
		assertEquals("User3", call(user, "getLoadUserWithIdResult").getProperty("nickName").getAsString());

		// An unknown id reports failure and leaves the result null.
		call(user, "loadUserWithId", "404");
		assertEquals("EVENT_LOAD_USER 0x0000", user.getStatusEvents().get(1));
		assertEquals(null, call(user, "getLoadUserWithIdResult"));

		// Calling the listener directly shows that a 200 reply with no users still counts as
		// failure.
		new GreeUserLoadUserListener((GreeUserContext) user, "EVENT_LOAD_USER").onSuccess(200, 0, new GreeUser[0]);
		assertEquals("EVENT_LOAD_USER 0x0000", user.getStatusEvents().get(2));
	}

	@Test
	public void loadFriendsGivesThePageAskedFor() throws Exception {
		// Arguments are user id, start index and count, and start counts from 1. Over friends 2 to
		// 6, start 2 with count 3 gives 3, 4 and 5.
		call(user, "loadFriends", "1", 2, 3);
		assertEquals(List.of("EVENT_LOAD_FRIENDS 0x0001"), user.getStatusEvents());
		assertEquals(List.of("3", "4", "5"), ids(call(user, "getLoadFriendsResult"), "id"));

		call(user, "loadFriends", "404", 1, 3);
		assertEquals("EVENT_LOAD_FRIENDS 0x0000", user.getStatusEvents().get(1));
	}

	@Test
	public void loadIgnoredUserIdsGivesThePageAskedFor() throws Exception {
		// Start 4 over ids 92 to 96 lands on 95. Count 10 runs past the end, and the page simply
		// stops after 96.
		call(user, "loadIgnoredUserIds", "1", 4, 10);
		assertEquals(List.of("EVENT_LOAD_IGNORED_USERS 0x0001"), user.getStatusEvents());
		assertEquals(List.of("95", "96"), ids(call(user, "getLoadIgnoredUserIdsResult"), null));

		// User 2 ignores nobody, and that is reported as failure.
		call(user, "loadIgnoredUserIds", "2", 1, 10);
		assertEquals("EVENT_LOAD_IGNORED_USERS 0x0000", user.getStatusEvents().get(1));
	}

	@Test
	public void isIgnoringUserWithId() throws Exception {
		call(platform, "login");
		// Checked against the signed-in user's list: 93 is ignored, while 3 is a friend and is
		// not.
		call(user, "isIgnoringUserWithId", "93");
		assertEquals(List.of("EVENT_IS_IGNORING_USER 0x0001"), user.getStatusEvents());
		assertTrue(call(user, "getIsIgnoringUserWithIdResult").getAsBool());
		call(user, "isIgnoringUserWithId", "3");
		assertFalse(call(user, "getIsIgnoringUserWithIdResult").getAsBool());
	}

	@Test
	public void isIgnoringResultBeforeAnyCheckIsTheExceptionObject() throws Exception {
		// Before any check, the getter returns an error object with exceptionType 0, not a
		// Boolean.
		assertEquals(0, call(user, "getIsIgnoringUserWithIdResult").getProperty("exceptionType").getAsInt());
	}

	@Test
	public void loadThumbnailInEachSizeWithRedAndBlueSwapped() throws Exception {
		Bitmap picture = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xFF112233);
		PlatformServer.setUserThumbnail("2", picture);
		// Size index 0 to 3 selects a square thumbnail of 25, 48, 76 or 190 pixels, made from the
		// 10 by 10 picture.
		int[] sizes = { 25, 48, 76, 190 };
		for (int size = 0; size < sizes.length; size++) {
			call(user, "loadThumbnail", "2", size);
			assertEquals("EVENT_LOAD_USERS_THUMBNAIL 0x0001", user.getStatusEvents().get(size));
			FREBitmapData bitmap = (FREBitmapData) call(user, "getLoadThumbnailResult");
			assertEquals(sizes[size], bitmap.getWidth());
			assertEquals(sizes[size], bitmap.getHeight());
			// getBits throws unless the bitmap is acquired first.
			bitmap.acquire();
			// getInt reads big-endian, so the bytes FF 33 22 11 give 0xFF332211. Red and blue
			// trade places relative to the picture's 0xFF112233.
			assertEquals(0xFF332211, bitmap.getBits().getInt(0));
			bitmap.release();
		}
		// User 3 has no thumbnail, so the fifth event reports failure.
		call(user, "loadThumbnail", "3", 1);
		assertEquals("EVENT_LOAD_USERS_THUMBNAIL 0x0000", user.getStatusEvents().get(4));
	}
}
