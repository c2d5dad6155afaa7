/*
 * Turns the SDK's score lookup result into a status event for the load-score request. A non-empty
 * array is stored in the score category before the success event is sent, so ActionScript reading
 * the score after the event sees the new entries. An empty array and a request failure both report
 * failure, and neither stores anything.
 */
package net.talveren.android.categories.score.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeScoreContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Leaderboard;

import org.apache.http.HeaderIterator;

public class GreeScoreListener implements Leaderboard.ScoreListener {

    private GreeScoreContext context;

    public GreeScoreListener(GreeScoreContext context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Leaderboard.Score[] entries) {
        if (0 < entries.length) {
            GreeAneLog.debug("GreeScoreListener onSuccess");
            GreeAneLog.debug("entries.length=[%d]", entries.length);
            // Stored before the dispatch below so the data is in place when the success event
            // reaches ActionScript.
            context.getCategory().setScore(entries);
            context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_SCORE, GreeAneExtension.PROCESS_SUCCEEDED);
        } else {
            // Score is not registered.
            GreeAneLog.debug("Score is not registered.");
            // An empty result uses the same failed status as a network failure, so the two are
            // told apart only by the log.
            context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_SCORE, GreeAneExtension.PROCESS_FAILED);
        }
    }

    @Override
    public void onFailure(int responseCode, HeaderIterator headers, String response) {
        GreeAneLog.error("GreeScoreListener onFailure");
        GreeAneLog.error("responseCode=[%d] response=[%s]", responseCode, response);
        // The previously stored score is left untouched on failure.
        context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_SCORE, GreeAneExtension.PROCESS_FAILED);
    }

}
