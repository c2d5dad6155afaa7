/*
 * Turns the result of a moderated-text request into a status event for whichever event name it was
 * built with. For the load event it stores the returned array in the category and reports success
 * itself. For any other event it hands the array, with the context and event name, to the
 * category's callback instead. On failure it logs the code and body and reports failure for the
 * same event.
 */
package net.talveren.android.categories.moderatedtext.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeModeratedTextContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.ModeratedText;

import org.apache.http.HeaderIterator;

public class GreeModeratedTextListener implements
        ModeratedText.ModeratedTextListener {

    private GreeModeratedTextContext context;
    /**
     * Event name used both as the dispatched event code and to pick the success path; it must be
     * non-null, because onSuccess calls equals on it.
     */
    private String eventType;

    public GreeModeratedTextListener(GreeModeratedTextContext context, String eventType) {
        this.context = context;
        this.eventType = eventType;
    }

    @Override
    public void onSuccess(ModeratedText[] item) {
        GreeAneLog.debug("onSuccess");

        // Only the load event stores the array and dispatches success here; every other event
        // leaves both storing and reporting to the category callback.
        if (this.eventType.equals(GreeAneExtension.GREE_ANE_LOAD_MODERATION_TEXT)) {
            this.context.getCategory().setModeratedTextList(item);
            this.context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_SUCCEEDED);
        } else {
            this.context.getCategory().callback(context, eventType, item);
        }
    }

    @Override
    public void onFailure(int responseCode, HeaderIterator headers,
            String response) {
        GreeAneLog.debug("onFailure");
        GreeAneLog.debug("responseCode=[%d] response=[%s]",
                responseCode, response);

        // Failure is reported under the same event name on every path, including events that would
        // have gone to the callback on success.
        this.context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
    }
}
