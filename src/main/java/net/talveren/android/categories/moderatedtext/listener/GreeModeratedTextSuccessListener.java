/*
 * Reports a moderated-text request that returns no data, using the event name it was built with.
 * Success dispatches a success status and failure logs the response code and body, then dispatches
 * a failure status under the same event.
 */
package net.talveren.android.categories.moderatedtext.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeModeratedTextContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.ModeratedText;

import org.apache.http.HeaderIterator;

public class GreeModeratedTextSuccessListener implements
        ModeratedText.SuccessListener {

    private GreeModeratedTextContext context;
    /**
     * The null initialiser is always overwritten by the constructor.
     */
    private String eventType = null;

    public GreeModeratedTextSuccessListener(GreeModeratedTextContext context,
            String eventType) {
        this.context = context;
        this.eventType = eventType;
    }

    @Override
    public void onSuccess() {
        GreeAneLog.debug("onSuccess");

        // Nothing is returned by the request, so only the status reaches the script side.
        this.context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_SUCCEEDED);
    }

    @Override
    public void onFailure(int responseCode, HeaderIterator headers, String response) {
        GreeAneLog.debug("onFailure");
        GreeAneLog.debug("responseCode=[%d] response=[%s]",
                responseCode, response);

        this.context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
    }

}
