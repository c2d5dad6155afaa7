// Stand-in for the platform SDK (not the maker's code): an achievement of the server data in
// PlatformServer; it is unlocked per user.
package net.talveren.asdk.api;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.HeaderIterator;

public class Achievement {
	private final String id;
	private final String name;
	private final String description;
	private final int score;
	private final boolean secret;
	private final Bitmap iconSource;
	private Bitmap icon;
	private final Set<String> unlockedBy = new HashSet<String>();

	Achievement(String id, String name, String description, int score, boolean secret, Bitmap iconSource) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.score = score;
		this.secret = secret;
		this.iconSource = iconSource;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public int getScore() {
		return score;
	}

	public boolean isSecret() {
		return secret;
	}

	/** Whether the signed-in user has unlocked it. */
	public boolean isUnlocked() {
		GreeUser user = PlatformServer.getSignedInUser();
		return user != null && unlockedBy.contains(user.getId());
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void loadIcon(IconDownloadListener listener) {
		if (iconSource == null) {
			listener.onFailure(404, null, "No icon for " + id);
		} else {
			icon = iconSource;
			listener.onSuccess(icon);
		}
	}

	public void unlock(AchievementChangeListener listener) {
		change(true, listener);
	}

	public void lock(AchievementChangeListener listener) {
		change(false, listener);
	}

	private void change(boolean unlock, AchievementChangeListener listener) {
		GreeUser user = PlatformServer.getSignedInUser();
		if (user == null) {
			listener.onFailure(401, null, "Not signed in");
			return;
		}
		if (unlock) {
			unlockedBy.add(user.getId());
		} else {
			unlockedBy.remove(user.getId());
		}
		listener.onSuccess();
	}

	public static void loadAchievements(int startIndex, int count, AchievementListUpdateListener listener) {
		List<Achievement> all = new ArrayList<Achievement>(PlatformServer.achievements.values());
		listener.onSuccess(startIndex, all.size(),
				PlatformServer.page(all, startIndex, count).toArray(new Achievement[0]));
	}

	public interface AchievementListUpdateListener {
		void onSuccess(int index, int totalListSize, Achievement[] requestedElements);

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}

	public interface AchievementChangeListener {
		void onSuccess();

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}
}
