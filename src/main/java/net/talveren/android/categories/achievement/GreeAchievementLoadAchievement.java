/*
 * Starts an asynchronous list load, using the start index and count from the first two arguments.
 * It returns null at once, and the list arrives later through the load event. A missing or
 * non-integer argument is returned as an exception object.
 */
package net.talveren.android.categories.achievement;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAchievementContext;
import net.talveren.android.core.GreeAneException;
import net.talveren.android.util.log.GreeAneLog;

public class GreeAchievementLoadAchievement implements FREFunction
{
    @Override
    public FREObject call(FREContext freContext, FREObject[] args)
    {
        GreeAneLog.debug("call GreeAchievementLoadAchievement");

        // Null means the request was started. Success or failure is reported later as a status
        // event.
        FREObject ret = null;
        try {
            GreeAchievementContext context = (GreeAchievementContext)freContext;
            GreeAchievementCategory category = context.getCategory();
            int startIndex = args[0].getAsInt();
            int count = args[1].getAsInt();
            category.loadAchievement(context, startIndex, count);
        }
        catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        return ret;
    }
}
