/*
 * Runs the friend-code and moderated-text contexts with two users. Who is signed in changes by
 * setting the device user and logging in again on the shared platform context. Each context keeps
 * its own list of status events, and result getters add none, so the expected lists hold only the
 * operations.
 */
package net.talveren.android;

import static net.talveren.android.AneHost.call;
import static org.junit.Assert.assertEquals;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.List;

import net.talveren.asdk.api.PlatformServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendCodeModeratedTextTest {
	private AneHost host;
	private FREContext platform;

	@Before
	public void setUp() throws Exception {
		host = new AneHost();
		platform = host.context("Platform");
		PlatformServer.addUser("1", "Alice", 1);
		PlatformServer.addUser("2", "Bob", 1);
		AneHost.initialize(platform);
		signIn("1");
	}

	/**
	 * login signs in whichever user is the device user, so the device user must be set first.
	 */
	private void signIn(String userId) throws Exception {
		PlatformServer.setDeviceUser(userId);
		call(platform, "login");
	}

	@Test
	public void friendCodeIsCreatedVerifiedAndDeleted() throws Exception {
		FREContext alice = host.context("FriendCode");
		call(alice, "createCode", "2030-01-01T00:00:00");
		FREObject created = call(alice, "getCreateCodeResult");
		String code = created.getProperty("code").getAsString();
		assertEquals("2030-01-01T00:00:00", created.getProperty("expiredDate").getAsString());
		call(alice, "loadCode");
		assertEquals(code, call(alice, "getLoadCodeResult").getProperty("code").getAsString());

		FREContext bob = host.context("FriendCode");
		signIn("2");
		// Verifying Alice's code as Bob makes the two friends, so Alice's later friend load
		// returns user 2.
		call(bob, "verifyCode", code);
		call(bob, "loadOwner");
		assertEquals("1", call(bob, "getLoadOwnerResult").getProperty("userId").getAsString());

		signIn("1");
		call(alice, "loadFriends", 1, 10);
		FREArray friends = (FREArray) call(alice, "getLoadFriendsResult");
		assertEquals(1, friends.getLength());
		assertEquals("2", friends.getObjectAt(0).getProperty("userId").getAsString());
		// After deletion the code no longer loads for Alice and no longer verifies for Bob, and
		// both calls raise an event ending 0x0000.
		call(alice, "deleteCode");
		call(alice, "loadCode");
		assertEquals(List.of("EVENT_CREATE_FRIEND_CODE 0x0001", "EVENT_LOAD_FRIEND_CODE 0x0001",
				"EVENT_LOAD_FRIEND_IDS 0x0001", "EVENT_DELETE_FRIEND_CODE 0x0001", "EVENT_LOAD_FRIEND_CODE 0x0000"),
				alice.getStatusEvents());

		signIn("2");
		call(bob, "verifyCode", code);
		assertEquals(List.of("EVENT_VERIFY_FRIEND_CODE 0x0001", "EVENT_LOAD_OWNER 0x0001",
				"EVENT_VERIFY_FRIEND_CODE 0x0000"), bob.getStatusEvents());
	}

	@Test
	public void moderatedTextIsCreatedLoadedUpdatedAndDeleted() throws Exception {
		FREContext text = host.context("ModeratedText");
		call(text, "createText", "hello");
		FREObject created = call(text, "getCreateTextResult");
		String textId = created.getProperty("textId").getAsString();
		assertEquals("hello", created.getProperty("data").getAsString());
		assertEquals("app-1", created.getProperty("appId").getAsString());
		assertEquals("1", created.getProperty("authorId").getAsString());
		assertEquals(0, created.getProperty("status").getAsInt());

		call(text, "updateText", textId, "bye");
		// The (Object) cast passes the array as one argument; without it, varargs would spread the
		// ids into two separate arguments.
		call(text, "loadFromIds", (Object) new String[] { textId, "404" });
		FREArray loaded = (FREArray) call(text, "getLoadFromIdsResult");
		// The unknown id is skipped rather than failing the load, which still reports 0x0001.
		assertEquals(1, loaded.getLength());
		assertEquals("bye", loaded.getObjectAt(0).getProperty("data").getAsString());

		call(text, "deleteText", textId);
		// Updating the deleted text fails, while loading it succeeds with an empty list.
		call(text, "updateText", textId, "again");
		call(text, "loadFromIds", (Object) new String[] { textId });
		assertEquals(0, ((FREArray) call(text, "getLoadFromIdsResult")).getLength());
		assertEquals(List.of("EVENT_CREATE_MODERATED_TEXT 0x0001", "EVENT_UPDATE_MODERATED_TEXT 0x0001",
				"EVENT_LOAD_MODERATED_TEXT 0x0001", "EVENT_DELETE_MODERATED_TEXT 0x0001",
				"EVENT_UPDATE_MODERATED_TEXT 0x0000", "EVENT_LOAD_MODERATED_TEXT 0x0001"), text.getStatusEvents());
	}
}
