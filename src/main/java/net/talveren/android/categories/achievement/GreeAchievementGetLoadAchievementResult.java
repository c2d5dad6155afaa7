package net.talveren.android.categories.achievement;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAchievementContext;
import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.value.GreeAchievementValue;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Returns the list from the last loadAchievement. Searches by id for icon, unlock or lock leave
 * that list as it is.
 */
public class GreeAchievementGetLoadAchievementResult implements FREFunction
{
    @Override
    public FREObject call(FREContext freContext, FREObject[] args)
    {
        GreeAneLog.debug("call GreeAchievementGetLoadAchievementResult");

        FREObject ret;
        try {
            GreeAchievementContext context = (GreeAchievementContext)freContext;
            GreeAchievementCategory category = context.getCategory();
            ret = GreeAchievementValue.createAchievement(category.getAchievementList());
        }
        catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        return ret;
    }
}
