/*
 * Stores the moderated-text array a request returns in the context's category and reports the
 * outcome to the script side. On success the array is saved first and then the
 * create-moderation-text event is sent with a success status. On failure the response code and
 * body are logged and the same event is sent with a failure status. Unlike the listener that takes
 * an event name in its constructor, this one always reports the create event.
 */
package net.talveren.android.categories.moderatedtext.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeModeratedTextContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.ModeratedText;

import org.apache.http.HeaderIterator;

public class GreeModeratedTextArrayListener implements
        ModeratedText.ModeratedTextListener {

    private GreeModeratedTextContext context;

    public GreeModeratedTextArrayListener(GreeModeratedTextContext context) {
        this.context = context;
    }

    @Override
    public void onSuccess(ModeratedText[] item) {
        GreeAneLog.debug("onSuccess");

        // The list is saved before the event is dispatched, so a handler of the success event can
        // already read it back from the category.
        this.context.getCategory().setModeratedTextList(item);

        this.context.dispatchStatusEventAsync(
                GreeAneExtension.GREE_ANE_CREATE_MODERATION_TEXT,
                GreeAneExtension.PROCESS_SUCCEEDED);
    }

    @Override
    public void onFailure(int responseCode, HeaderIterator headers,
            String response) {
        GreeAneLog.debug("onFailure");
        GreeAneLog.debug("responseCode=[%d] response=[%s]",
                responseCode, response);

        // The headers are ignored, and the response body only reaches the log, never the script
        // side.
        this.context.dispatchStatusEventAsync(
                GreeAneExtension.GREE_ANE_CREATE_MODERATION_TEXT,
                GreeAneExtension.PROCESS_FAILED);
    }
}
