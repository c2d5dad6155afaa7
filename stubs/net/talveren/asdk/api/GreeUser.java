// Stand-in for the platform SDK (not the maker's code): a user of the server data in PlatformServer,
// with the profile, friends, ignored ids and thumbnail that the example or a test gave it.
package net.talveren.asdk.api;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HeaderIterator;

public class GreeUser {
	/** Edge lengths of the small, standard, large and huge thumbnails. */
	private static final int[] THUMBNAIL_SIZES = { 25, 48, 76, 190 };

	private final String id;
	final Map<String, String> profile = new HashMap<String, String>();
	int grade;
	final List<String> friendIds = new ArrayList<String>();
	final List<String> ignoredIds = new ArrayList<String>();
	Bitmap thumbnailSource;

	GreeUser(String id, String nickname, int grade) {
		this.id = id;
		this.grade = grade;
		profile.put("nickname", nickname);
	}

	public String getId() {
		return id;
	}

	public String getNickname() {
		return profile.get("nickname");
	}

	public String getAboutMe() {
		return profile.get("aboutMe");
	}

	public String getBirthday() {
		return profile.get("birthday");
	}

	public String getGender() {
		return profile.get("gender");
	}

	public String getAge() {
		return profile.get("age");
	}

	public String getBloodType() {
		return profile.get("bloodType");
	}

	public String getDisplayName() {
		return profile.get("displayName");
	}

	public int getUserGrade() {
		return grade;
	}

	public String getRegion() {
		return profile.get("region");
	}

	public String getSubregion() {
		return profile.get("subregion");
	}

	public String getLanguage() {
		return profile.get("language");
	}

	public String getTimezone() {
		return profile.get("timezone");
	}

	public boolean getHasApp() {
		return Boolean.parseBoolean(profile.get("hasApp"));
	}

	public String getUserHash() {
		return profile.get("userHash");
	}

	public String getUserType() {
		return profile.get("userType");
	}

	public static void loadUserWithId(String userId, GreeUserListener listener) {
		GreeUser user = PlatformServer.users.get(userId);
		if (user == null) {
			listener.onFailure(404, null, "No user " + userId);
		} else {
			listener.onSuccess(1, 1, new GreeUser[] { user });
		}
	}

	public void loadFriends(int startIndex, int count, GreeUserListener listener) {
		List<GreeUser> friends = new ArrayList<GreeUser>();
		for (String friendId : friendIds) {
			friends.add(PlatformServer.users.get(friendId));
		}
		listener.onSuccess(startIndex, friends.size(),
				PlatformServer.page(friends, startIndex, count).toArray(new GreeUser[0]));
	}

	public void loadIgnoredUserIds(int startIndex, int count, GreeIgnoredUserListener listener) {
		listener.onSuccess(startIndex, ignoredIds.size(),
				PlatformServer.page(ignoredIds, startIndex, count).toArray(new String[0]));
	}

	public void isIgnoringUserWithId(String userId, GreeIgnoredUserListener listener) {
		List<String> matches = new ArrayList<String>();
		for (String ignoredId : ignoredIds) {
			if (ignoredId.equals(userId)) {
				matches.add(ignoredId);
			}
		}
		listener.onSuccess(1, matches.size(), matches.toArray(new String[0]));
	}

	public void loadSmallThumbnail(IconDownloadListener listener) {
		loadThumbnail(THUMBNAIL_SIZES[0], listener);
	}

	public void loadThumbnail(IconDownloadListener listener) {
		loadThumbnail(THUMBNAIL_SIZES[1], listener);
	}

	public void loadLargeThumbnail(IconDownloadListener listener) {
		loadThumbnail(THUMBNAIL_SIZES[2], listener);
	}

	public void loadHugeThumbnail(IconDownloadListener listener) {
		loadThumbnail(THUMBNAIL_SIZES[3], listener);
	}

	private void loadThumbnail(int size, IconDownloadListener listener) {
		if (thumbnailSource == null) {
			listener.onFailure(404, null, "No thumbnail for " + id);
		} else {
			listener.onSuccess(Bitmap.createScaledBitmap(thumbnailSource, size, size, false));
		}
	}

	public interface GreeUserListener {
		void onSuccess(int index, int count, GreeUser[] users);

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}

	public interface GreeIgnoredUserListener {
		void onSuccess(int index, int count, String[] ids);

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}
}
