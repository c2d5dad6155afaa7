/*
 * Keeps score state for one category and drives three asynchronous leaderboard operations.
 * Creating a score pages through the leaderboard list, 100 at a time, until it finds the entry
 * with the matching id, then posts the stored score to it; callback handles each loaded page.
 * Loading scores remembers the leaderboard id so the result functions can pair it with the array
 * later stored through setScore. Listeners are created on first use and reused, so each keeps the
 * context from its first call.
 */
package net.talveren.android.categories.score;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.score.listener.GreeScoreLeaderboardListener;
import net.talveren.android.categories.score.listener.GreeScoreListener;
import net.talveren.android.categories.score.listener.GreeScoreSuccessListener;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeScoreContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Leaderboard;

public class GreeScoreCategory extends GreeCategory {

    /**
     * Paging of the leaderboard list starts at index 1 and fetches up to 100 entries per page.
     */
    private static final int DEFAULT_START_INDEX = 1;
    private static final int DEFAULT_MAX_COUNT = 100;

    private GreeScoreLeaderboardListener loadLeaderboardForCreateScoreListener;
    private Leaderboard.Score[] scoreList;
    /**
     * The score and target id are held here because the post happens only after a page of
     * leaderboards arrives. A second createScore before that point overwrites both.
     */
    private long score;
    private String createScoreLeaderboardId;
    private GreeScoreSuccessListener createScoreListener;
    /**
     * Returned by getLeaderboardId to label loaded scores.
     */
    private String loadScoreLeaderboardId;
    private GreeScoreListener loadScoreListener;
    private GreeScoreSuccessListener deleteScoreListener;

    public GreeScoreCategory() {
    }

    public void createScore(GreeScoreContext context, String id, long score)
    {
        GreeAneLog.debug("createScore()");
        GreeAneLog.debug("id=[%s] score=[%d]", id, score);

        createScoreLeaderboardId = id;
        this.score = score;
        if (loadLeaderboardForCreateScoreListener == null) {
        	loadLeaderboardForCreateScoreListener = new GreeScoreLeaderboardListener(context);
        }
        Leaderboard.loadLeaderboards(DEFAULT_START_INDEX, DEFAULT_MAX_COUNT, loadLeaderboardForCreateScoreListener);
    }

    public void loadScore(GreeScoreContext context, String id, int scoreSelector, int timePeriod, int startIndex, int maxCount)
    {
        GreeAneLog.debug("loadScore()");
        GreeAneLog.debug("id=[%s] selector=[%d] timePeriod=[%d]", id, scoreSelector, timePeriod);
        GreeAneLog.debug("startIndex=[%d] count=[%d]", startIndex, maxCount);

        loadScoreLeaderboardId = id;
        if (loadScoreListener == null) {
            loadScoreListener = new GreeScoreListener(context);
        }
        Leaderboard.getScore(id, scoreSelector, timePeriod, startIndex, maxCount, loadScoreListener);
    }

    public void deleteScore(GreeScoreContext context, String id)
    {
        GreeAneLog.debug("createScore()");
        GreeAneLog.debug("id=[%s]", id);

        if (deleteScoreListener == null) {
            deleteScoreListener = new GreeScoreSuccessListener(context, GreeAneExtension.GREE_ANE_DELETE_SCORE);
        }
        Leaderboard.deleteScore(id, deleteScoreListener);
    }

    public void setScore(Leaderboard.Score[] score) {
        GreeAneLog.debug("setScore()");

        scoreList = score;
    }

    public Leaderboard.Score[] getScoreList() {
        GreeAneLog.debug("getScoreList()");

        return scoreList;
    }

    public Leaderboard.Score getScore() {
        GreeAneLog.debug("getScore()");

        // Returns the first entry. setScore must have stored a non-null, non-empty array;
        // otherwise this throws.
        return scoreList[0];
    }

    public String getLeaderboardId() {
        GreeAneLog.debug("getLeaderboardId()");

        return loadScoreLeaderboardId;
    }

    public void callback(GreeScoreContext context, int index, Leaderboard[] leaderboards) {
        GreeAneLog.debug("callback()");

        Leaderboard leaderboard = null;

        // leaderboards must not be null. The search is linear over one page and stops at the first
        // id match.
        for (int i = 0; i < leaderboards.length; i ++ ) {
            if (leaderboards[i].getId().equals(createScoreLeaderboardId)) {
                leaderboard = leaderboards[i];
                break;
            }
        }

        // A full page of 100 with no match means more may follow, so the next page is requested at
        // index + 100; for example, index 1 leads to 101. A shorter page ends the search with a
        // failed create event.
        if (leaderboard != null) {
            if (createScoreListener == null) {
                createScoreListener = new GreeScoreSuccessListener(context, GreeAneExtension.GREE_ANE_CREATE_SCORE);
            }
            leaderboard.createScore(score, createScoreListener);
        } else if (DEFAULT_MAX_COUNT == leaderboards.length) {
            // Leaderboardのリストがある場合は再度次のページを取得する
            Leaderboard.loadLeaderboards(index + DEFAULT_MAX_COUNT, DEFAULT_MAX_COUNT, loadLeaderboardForCreateScoreListener);
        } else {
            // idが一致するものがない場合は失敗
            context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_CREATE_SCORE, GreeAneExtension.PROCESS_FAILED);
        }
    }
}
