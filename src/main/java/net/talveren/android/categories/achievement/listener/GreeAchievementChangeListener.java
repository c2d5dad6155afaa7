/*
 * Reports the SDK's result for an unlock or lock as a status event on the native context. It uses
 * the event type it was built with, so one instance serves only one of the two actions. A failure
 * logs the response code and body and then sends the failure code.
 */
package net.talveren.android.categories.achievement.listener;

import net.talveren.android.core.GreeAchievementContext;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Achievement;

import org.apache.http.HeaderIterator;

public class GreeAchievementChangeListener implements Achievement.AchievementChangeListener
{
    private GreeAchievementContext context;
    private String eventType;

    public GreeAchievementChangeListener(GreeAchievementContext context, String eventType)
    {
        this.context = context;
        this.eventType = eventType;
    }
    
    @Override
    public void onSuccess()
    {
        GreeAneLog.debug("GreeAchievementChangeListener onSuccess");
        GreeAneLog.debug("eventType[%s]", this.eventType);
        
        // The SDK result is only turned into a status event. Nothing in the category is updated
        // here.
        this.context.dispatchStatusEventAsync(this.eventType, GreeAneExtension.PROCESS_SUCCEEDED);
    }

    @Override
    public void onFailure(int responseCode, HeaderIterator headers, String response)
    {
        GreeAneLog.error("GreeAchievementChangeListener onFailure");
        GreeAneLog.error("eventType[%s]", this.eventType);
        GreeAneLog.error("responseCode=[%d] response=[%s]", responseCode, response);
        
        // The HTTP headers are not used. Only the event type and failure code reach the caller.
        this.context.dispatchStatusEventAsync(this.eventType, GreeAneExtension.PROCESS_FAILED);
    }
}
