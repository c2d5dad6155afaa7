/*
 * Receives each page of achievements that the SDK returns. Its event type, fixed at construction,
 * decides the route: a plain load finishes here, while id searches pass the page to the category
 * for matching and further paging. Any SDK failure ends the request with a failure event under
 * that event type.
 */
package net.talveren.android.categories.achievement.listener;

import net.talveren.android.categories.achievement.GreeAchievementCategory;
import net.talveren.android.core.GreeAchievementContext;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Achievement;

import org.apache.http.HeaderIterator;

public class GreeAchievementListUpdateListener implements Achievement.AchievementListUpdateListener
{
    private GreeAchievementContext context;
    private String eventType;

    public GreeAchievementListUpdateListener(GreeAchievementContext context, String eventType)
    {
        this.context = context;
        this.eventType = eventType;
    }
    /**
     * index is the start index of the page. callback adds the page size to it when it asks for the
     * next page.
     */
    @Override
    public void onSuccess(int index, int totalListSize, Achievement[] requestedElements)
    {
        GreeAneLog.debug("GreeAchievementListUpdateListener onSuccess");
        GreeAneLog.debug("index=[%d] totalListSize=[%d]", index, totalListSize);
        
        GreeAchievementCategory category = this.context.getCategory();
        
        // A plain list load stores its page and is finished. Other events go to callback, which
        // either requests the next page or finishes the request.
        if (this.eventType.equals(GreeAneExtension.GREE_ANE_LOAD_ACHIVEMENT)) {
            // Each plain load replaces the stored list, so the result function returns only the
            // most recent page.
            category.setAchievementList(requestedElements);
            this.context.dispatchStatusEventAsync(this.eventType, GreeAneExtension.PROCESS_SUCCEEDED);
        } else {
            category.callback(this.context, this.eventType, index, requestedElements);
        }
    }

    @Override
    public void onFailure(int responseCode, HeaderIterator headers, String response)
    {
        GreeAneLog.error("GreeAchievementListUpdateListener onFailure");
        GreeAneLog.error("responseCode=[%d] response=[%s]", responseCode, response);
        
        // An id search that fails while fetching pages reports under its own icon, unlock or lock
        // event, not under the list event.
        this.context.dispatchStatusEventAsync(this.eventType, GreeAneExtension.PROCESS_FAILED);
    }
}
