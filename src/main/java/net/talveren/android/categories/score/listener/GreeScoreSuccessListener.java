/*
 * Reports the outcome of a score operation that returns no data. One listener type serves several
 * operations by carrying the event type the caller chose. Success sends that type with the
 * succeeded status and failure with the failed status, so ActionScript matches outcomes by event
 * type.
 */
package net.talveren.android.categories.score.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeScoreContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Leaderboard;

import org.apache.http.HeaderIterator;

public class GreeScoreSuccessListener implements Leaderboard.SuccessListener {

    private GreeScoreContext context;
    /**
     * Echoed back unchanged in every status event; set once at construction.
     */
    private String eventType;

    public GreeScoreSuccessListener(GreeScoreContext context, String eventType) {
        this.context = context;
        this.eventType = eventType;
    }

    @Override
    public void onSuccess() {
        GreeAneLog.debug("GreeScoreSuccessListener onSuccess");
        GreeAneLog.debug("eventType[%s]", eventType);
        context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_SUCCEEDED);
    }

    @Override
    public void onFailure(int responseCode, HeaderIterator headers, String response) {
        GreeAneLog.error("GreeScoreSuccessListener onFailure");
        GreeAneLog.error("eventType[%s]", eventType);
        GreeAneLog.error("responseCode=[%d] response=[%s]", responseCode, response);
        // Only the failed status reaches ActionScript; the response code and body appear only in
        // the log.
        context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
    }

}
