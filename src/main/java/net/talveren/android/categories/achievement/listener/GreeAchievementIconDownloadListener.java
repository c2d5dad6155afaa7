/*
 * Receives the downloaded icon for the icon request. On success it stores the bitmap on the
 * context's category before it dispatches the icon success event, so the result function can read
 * the image once the event arrives. On failure it logs the response and dispatches the icon
 * failure event instead.
 */
package net.talveren.android.categories.achievement.listener;

import android.graphics.Bitmap;

import net.talveren.android.categories.achievement.GreeAchievementCategory;
import net.talveren.android.core.GreeAchievementContext;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.IconDownloadListener;

import org.apache.http.HeaderIterator;

public class GreeAchievementIconDownloadListener implements IconDownloadListener
{
    private GreeAchievementContext context;

    public GreeAchievementIconDownloadListener(GreeAchievementContext context)
    {
        this.context = context;
    }
    
    @Override
    public void onSuccess(Bitmap image)
    {
        GreeAneLog.debug("GreeAchievementIconDownloadListener onSuccess");
        
        GreeAchievementCategory category = this.context.getCategory();
        // This is stored before the event is sent, so a reader reacting to the event finds the new
        // image.
        category.setAchievementIcon(image);

        this.context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_ACHIVEMENT_ICON, GreeAneExtension.PROCESS_SUCCEEDED);
    }

    @Override
    public void onFailure(int responseCode, HeaderIterator headers, String response)
    {
        GreeAneLog.error("GreeAchievementIconDownloadListener onFailure");
        GreeAneLog.error("responseCode=[%d] response=[%s]", responseCode, response);
        
        // Failure leaves the previous icon in place. The result function would return it if called
        // anyway.
        this.context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_ACHIVEMENT_ICON, GreeAneExtension.PROCESS_FAILED);
    }
}
