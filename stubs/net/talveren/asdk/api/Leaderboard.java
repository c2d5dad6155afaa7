// Stand-in for the platform SDK (not the maker's code): a leaderboard of the server data in
// PlatformServer, with one score a user and the time it was made.
// getScore's selector: SELECTOR_MINE (the signed-in user), SELECTOR_FRIENDS (with friends),
// SELECTOR_ALL (everyone). Its period: PERIOD_DAILY (24 hours), PERIOD_WEEKLY (7 days), PERIOD_ALL_TIME.
// Sort order: SORT_DESCENDING (higher is better) or SORT_ASCENDING (lower is better).
package net.talveren.asdk.api;

import android.graphics.Bitmap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HeaderIterator;

public class Leaderboard {
	public static final int SELECTOR_MINE = 0;
	public static final int SELECTOR_FRIENDS = 1;
	public static final int SELECTOR_ALL = 2;
	public static final int PERIOD_DAILY = 0;
	public static final int PERIOD_WEEKLY = 1;
	public static final int PERIOD_ALL_TIME = 2;
	public static final int SORT_DESCENDING = 0;
	public static final int SORT_ASCENDING = 1;

	private final String id;
	private final String name;
	private final int format;
	private final String formatSuffix;
	private final int formatDecimal;
	private final int sort;
	private final boolean secret;
	private final Bitmap thumbnailSource;
	private Bitmap thumbnail;
	/** Per user id: { score, time made in milliseconds }. */
	final Map<String, long[]> scores = new LinkedHashMap<String, long[]>();

	Leaderboard(String id, String name, int format, String formatSuffix, int formatDecimal, int sort,
			boolean secret, Bitmap thumbnailSource) {
		this.id = id;
		this.name = name;
		this.format = format;
		this.formatSuffix = formatSuffix;
		this.formatDecimal = formatDecimal;
		this.sort = sort;
		this.secret = secret;
		this.thumbnailSource = thumbnailSource;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getFormat() {
		return format;
	}

	public String getFormatSuffix() {
		return formatSuffix;
	}

	public int getFormatDecimal() {
		return formatDecimal;
	}

	public int getSort() {
		return sort;
	}

	public boolean isSecret() {
		return secret;
	}

	public Bitmap getThumbnail() {
		return thumbnail;
	}

	public void loadThumbnail(IconDownloadListener listener) {
		if (thumbnailSource == null) {
			listener.onFailure(404, null, "No thumbnail for " + id);
		} else {
			thumbnail = thumbnailSource;
			listener.onSuccess(thumbnail);
		}
	}

	public static void loadLeaderboards(int startIndex, int count, LeaderboardListener listener) {
		List<Leaderboard> all = new ArrayList<Leaderboard>(PlatformServer.leaderboards.values());
		listener.onSuccess(startIndex, all.size(),
				PlatformServer.page(all, startIndex, count).toArray(new Leaderboard[0]));
	}

	public void createScore(long score, SuccessListener listener) {
		GreeUser user = PlatformServer.getSignedInUser();
		if (user == null) {
			listener.onFailure(401, null, "Not signed in");
		} else {
			scores.put(user.getId(), new long[] { score, System.currentTimeMillis() });
			listener.onSuccess();
		}
	}

	public static void getScore(String leaderboardId, int selector, int period, int startIndex, int count,
			ScoreListener listener) {
		final Leaderboard board = PlatformServer.leaderboards.get(leaderboardId);
		GreeUser user = PlatformServer.getSignedInUser();
		if (board == null || user == null) {
			listener.onFailure(404, null, "No leaderboard " + leaderboardId + " or nobody signed in");
			return;
		}
		long since = period == PERIOD_DAILY ? System.currentTimeMillis() - 86400000L
				: period == PERIOD_WEEKLY ? System.currentTimeMillis() - 7 * 86400000L : Long.MIN_VALUE;
		List<Map.Entry<String, long[]>> ranked = new ArrayList<Map.Entry<String, long[]>>();
		for (Map.Entry<String, long[]> entry : board.scores.entrySet()) {
			if (entry.getValue()[1] >= since) {
				ranked.add(entry);
			}
		}
		Collections.sort(ranked, new Comparator<Map.Entry<String, long[]>>() {
			@Override
			public int compare(Map.Entry<String, long[]> a, Map.Entry<String, long[]> b) {
				int ascending = Long.compare(a.getValue()[0], b.getValue()[0]);
				return board.sort == SORT_ASCENDING ? ascending : -ascending;
			}
		});
		List<Score> selected = new ArrayList<Score>();
		for (int i = 0; i < ranked.size(); i++) {
			String userId = ranked.get(i).getKey();
			if (selector == SELECTOR_ALL || userId.equals(user.getId())
					|| (selector == SELECTOR_FRIENDS && user.friendIds.contains(userId))) {
				selected.add(new Score(i + 1, ranked.get(i).getValue()[0], board.formatScore(ranked.get(i).getValue()[0]),
						PlatformServer.users.get(userId).getNickname()));
			}
		}
		listener.onSuccess(PlatformServer.page(selected, startIndex, count).toArray(new Score[0]));
	}

	public static void deleteScore(String leaderboardId, SuccessListener listener) {
		Leaderboard board = PlatformServer.leaderboards.get(leaderboardId);
		GreeUser user = PlatformServer.getSignedInUser();
		if (board == null || user == null || board.scores.remove(user.getId()) == null) {
			listener.onFailure(404, null, "No score to delete on " + leaderboardId);
		} else {
			listener.onSuccess();
		}
	}

	private String formatScore(long score) {
		return BigDecimal.valueOf(score, formatDecimal).toPlainString() + (formatSuffix == null ? "" : formatSuffix);
	}

	public static class Score {
		private final int rank;
		private final long score;
		private final String scoreAsString;
		private final String nickname;

		Score(int rank, long score, String scoreAsString, String nickname) {
			this.rank = rank;
			this.score = score;
			this.scoreAsString = scoreAsString;
			this.nickname = nickname;
		}

		public int getRank() {
			return rank;
		}

		public long getScore() {
			return score;
		}

		public String getScoreAsString() {
			return scoreAsString;
		}

		public String getNickname() {
			return nickname;
		}
	}

	public interface LeaderboardListener {
		void onSuccess(int index, int totalListSize, Leaderboard[] leaderboards);

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}

	public interface ScoreListener {
		void onSuccess(Score[] entries);

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}

	public interface SuccessListener {
		void onSuccess();

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}
}
