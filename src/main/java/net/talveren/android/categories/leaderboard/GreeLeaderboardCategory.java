/*
 * Holds leaderboard state for one extension context and starts the platform's leaderboard
 * requests. A page load reports through a listener bound to the load-leaderboard event. An icon
 * load first records the wanted id, then requests leaderboards 100 at a time, and callback scans
 * each page for that id, asking for the next page while pages come back full. Each listener is
 * created on first use and then reused, so it stays bound to the context passed in that first
 * call.
 */
package net.talveren.android.categories.leaderboard;

import android.graphics.Bitmap;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.leaderboard.listener.GreeLeaderboardIconDownloadListener;
import net.talveren.android.categories.leaderboard.listener.GreeLeaderboardListener;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeLeaderboardContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Leaderboard;

public class GreeLeaderboardCategory extends GreeCategory {

	private static final int DEFAULT_START_INDEX = 1;
	private static final int DEFAULT_MAX_COUNT = 100;

	private GreeLeaderboardListener loadLeaderboardListener;
	private GreeLeaderboardListener loadLeaderboardForLoadIconListener;
	private GreeLeaderboardIconDownloadListener loadIconListener;
	private Leaderboard[] leaderboardList;
	private Bitmap icon;
	private String id;

	public void loadLeaderboard(GreeLeaderboardContext context, int startIndex, int count) {
		GreeAneLog.debug("loadLeaderboard()");
		GreeAneLog.debug("startIndex=[%d] count=[%d]", startIndex, count);
		if (loadLeaderboardListener == null) {
			loadLeaderboardListener = new GreeLeaderboardListener(context, GreeAneExtension.GREE_ANE_LOAD_LEADERBOARD);
		}
		Leaderboard.loadLeaderboards(startIndex, count, loadLeaderboardListener);
	}

	public void loadIcon(GreeLeaderboardContext context, String id) {
		GreeAneLog.debug("loadIcon()");
		GreeAneLog.debug("id=[%s]", id);
		// The id is kept on the instance because callback compares against it on every page;
		// calling loadIcon again before the first search ends replaces it.
		this.id = id;
		if (loadLeaderboardForLoadIconListener == null) {
			loadLeaderboardForLoadIconListener = new GreeLeaderboardListener(context, GreeAneExtension.GREE_ANE_LOAD_LEADERBOARD_ICON);
		}
		Leaderboard.loadLeaderboards(DEFAULT_START_INDEX, DEFAULT_MAX_COUNT, loadLeaderboardForLoadIconListener);
	}

	public void setLeaderboardList(Leaderboard[] leaderboards) {
		GreeAneLog.debug("setLeaderboardList()");
		this.leaderboardList = leaderboards;
	}

	public Leaderboard[] getLeaderboardList() {
		GreeAneLog.debug("getLeaderboardList()");
		return this.leaderboardList;
	}

	public void setLeaderboardIcon(Bitmap image) {
		GreeAneLog.debug("setLeaderboardIcon()");
		this.icon = image;
	}

	public Bitmap getLeaderboardIcon() {
		GreeAneLog.debug("getLeaderboardIcon()");
		return this.icon;
	}

	public void callback(GreeLeaderboardContext context, String eventType, int startIndex ,Leaderboard[] leaderboards) {
		GreeAneLog.debug("callback()");
		Leaderboard leaderboard = null;

		for (int i = 0; i < leaderboards.length; i++) {

			// equals with a null id is always false, so a null id never matches and the search
			// ends without a result.
			if (leaderboards[i].getId().equals(this.id)) {
				leaderboard = leaderboards[i];
				break;
			}

		}

		if (leaderboard == null) {
			// A full page means more leaderboards may follow; fetch the next page
			if (DEFAULT_MAX_COUNT == leaderboards.length) {
				// Example: a full page that started at 1 leads to a request for 100 more starting
				// at 101.
				Leaderboard.loadLeaderboards(startIndex + DEFAULT_MAX_COUNT, DEFAULT_MAX_COUNT, loadLeaderboardForLoadIconListener);
			} else {
				// A short page, including an empty one, means the list ended without the id, so
				// the icon event fails.
				context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
			}
		} else {
			// A thumbnail the leaderboard already holds is reported at once; otherwise the
			// download listener delivers it later.
			this.icon = leaderboard.getThumbnail();
			if (this.icon != null) {
				context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_SUCCEEDED);
			} else {
				if (loadIconListener == null) {
					loadIconListener = new GreeLeaderboardIconDownloadListener(context);
				}
				leaderboard.loadThumbnail(loadIconListener);
			}
		}
	}
}
