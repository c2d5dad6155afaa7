// Stand-in for the platform's game server, sign-in service and billing service (not the maker's code).
// This one class holds the server's data for the app, in memory: users, the device's user and who is
// signed in, leaderboards and their scores, achievements, friend codes, moderated texts, payments and
// notification counts. The example and the tests fill it; reset() empties it and the SDK's own state.
package net.talveren.asdk.api;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class PlatformServer {
	static final Map<String, GreeUser> users = new LinkedHashMap<String, GreeUser>();
	static final Map<String, Leaderboard> leaderboards = new LinkedHashMap<String, Leaderboard>();
	static final Map<String, Achievement> achievements = new LinkedHashMap<String, Achievement>();
	static final Map<String, FriendCode.Code> friendCodes = new HashMap<String, FriendCode.Code>();
	static final Map<String, List<String>> friendCodeEntries = new HashMap<String, List<String>>();
	static final Map<String, String> verifiedCodeOwners = new HashMap<String, String>();
	static final Map<String, ModeratedText> moderatedTexts = new LinkedHashMap<String, ModeratedText>();
	private static final Set<String> paidPayments = new HashSet<String>();
	private static final Map<Integer, Integer> notificationCounts = new HashMap<Integer, Integer>();
	private static String deviceUserId;
	private static String signedInUserId;
	private static String accessToken;
	private static String accessTokenSecret;
	private static int lastId;
	private static boolean paymentsPaid;

	private PlatformServer() {
	}

	public static void reset() {
		users.clear();
		leaderboards.clear();
		achievements.clear();
		friendCodes.clear();
		friendCodeEntries.clear();
		verifiedCodeOwners.clear();
		moderatedTexts.clear();
		paidPayments.clear();
		notificationCounts.clear();
		deviceUserId = null;
		signedInUserId = null;
		accessToken = null;
		accessTokenSecret = null;
		paymentsPaid = false;
		GreePlatform.reset();
		GreePlatformSettings.reset();
		ConnectionChangeReceiver.connected = true;
		lastId = 0;
	}

	public static GreeUser addUser(String id, String nickname, int grade) {
		GreeUser user = new GreeUser(id, nickname, grade);
		users.put(id, user);
		return user;
	}

	/** Sets a profile field, named as its getter without "get": aboutMe, birthday, gender, ... */
	public static void setUserField(String userId, String field, String value) {
		users.get(userId).profile.put(field, value);
	}

	public static void addFriend(String userId, String friendId) {
		users.get(userId).friendIds.add(friendId);
	}

	public static void addIgnoredUser(String userId, String ignoredId) {
		users.get(userId).ignoredIds.add(ignoredId);
	}

	public static void setUserThumbnail(String userId, Bitmap thumbnail) {
		users.get(userId).thumbnailSource = thumbnail;
	}

	/** The user that signs in on this device; null for none. */
	public static void setDeviceUser(String userId) {
		deviceUserId = userId;
	}

	public static Leaderboard addLeaderboard(String id, String name, int format, String formatSuffix,
			int formatDecimal, int sort, boolean secret, Bitmap thumbnail) {
		Leaderboard board = new Leaderboard(id, name, format, formatSuffix, formatDecimal, sort, secret, thumbnail);
		leaderboards.put(id, board);
		return board;
	}

	public static void addScore(String leaderboardId, String userId, long score, long madeAtMillis) {
		leaderboards.get(leaderboardId).scores.put(userId, new long[] { score, madeAtMillis });
	}

	public static Achievement addAchievement(String id, String name, String description, int score,
			boolean secret, Bitmap icon) {
		Achievement achievement = new Achievement(id, name, description, score, secret, icon);
		achievements.put(id, achievement);
		return achievement;
	}

	/** The billing stand-in answers unpaid until a test's own call sets this. */
	public static void setPaymentsPaid(boolean paid) {
		paymentsPaid = paid;
	}

	public static boolean arePaymentsPaid() {
		return paymentsPaid;
	}

	public static void addNotification(int type) {
		notificationCounts.put(type, getNotificationCount(type) + 1);
	}

	public static int getNotificationCount(int type) {
		Integer count = notificationCounts.get(type);
		return count == null ? 0 : count;
	}

	public static int getNotificationTotal() {
		int total = 0;
		for (int count : notificationCounts.values()) {
			total += count;
		}
		return total;
	}

	public static GreeUser getDeviceUser() {
		return deviceUserId == null ? null : users.get(deviceUserId);
	}

	public static GreeUser getSignedInUser() {
		return signedInUserId == null ? null : users.get(signedInUserId);
	}

	/** Signs the user in with a fresh access token and secret; null signs out. */
	public static void signIn(GreeUser user) {
		signedInUserId = user == null ? null : user.getId();
		accessToken = user == null ? null : UUID.randomUUID().toString().replace("-", "");
		accessTokenSecret = user == null ? null : UUID.randomUUID().toString().replace("-", "");
	}

	public static String getAccessToken() {
		return accessToken;
	}

	public static String getAccessTokenSecret() {
		return accessTokenSecret;
	}

	/** Raises the user's grade to grade when it is lower; true when it was raised. */
	public static boolean raiseGrade(GreeUser user, int grade) {
		if (user.grade >= grade) {
			return false;
		}
		user.grade = grade;
		return true;
	}

	public static String nextId() {
		return String.valueOf(++lastId);
	}

	/** The page of a list that starts at start (counted from 1) and holds up to count items. */
	static <T> List<T> page(List<T> all, int start, int count) {
		int from = Math.min(Math.max(start - 1, 0), all.size());
		return new ArrayList<T>(all.subList(from, Math.min(from + Math.max(count, 0), all.size())));
	}

	public static void markPaid(String paymentId) {
		paidPayments.add(paymentId);
	}

	public static boolean isPaid(String paymentId) {
		return paidPayments.contains(paymentId);
	}
}
