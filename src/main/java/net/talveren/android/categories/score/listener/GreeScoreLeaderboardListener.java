/*
 * Forwards leaderboard list results from the SDK into the score category held by the shared
 * context. On success the page index and entries go to the category's callback. On failure nothing
 * is forwarded; a failed status event is sent under the create-score event type.
 */
package net.talveren.android.categories.score.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeScoreContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Leaderboard;

import org.apache.http.HeaderIterator;

public class GreeScoreLeaderboardListener implements Leaderboard.LeaderboardListener {

    /**
     * Supplies both the category that receives entries and the status-event dispatcher.
     */
    private GreeScoreContext context;

    public GreeScoreLeaderboardListener(GreeScoreContext context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int index, int totalListSize, Leaderboard[] entries) {
        GreeAneLog.debug("GreeScoreLeaderboardListener onSuccess");
        GreeAneLog.debug("index=[%d] totalListSize=[%d]", index, totalListSize);
        context.getCategory().callback(context, index, entries);
    }

    @Override
    public void onFailure(int responseCode, HeaderIterator headers, String response) {
        GreeAneLog.error("GreeScoreLeaderboardListener onFailure");
        GreeAneLog.error("responseCode=[%d], response=[%s]", responseCode, response);
        // Failure is reported under the create-score event type, so ActionScript must watch that
        // type to see a failed leaderboard fetch.
        context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_CREATE_SCORE, GreeAneExtension.PROCESS_FAILED);
    }

}
