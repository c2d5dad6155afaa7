/*
 * Returns the icon from the most recent icon request, turned into a native bitmap object, so it is
 * meant to be read after the icon success event. Any exception, including a failed context cast,
 * is returned as an exception object instead of being thrown to the caller.
 */
package net.talveren.android.categories.achievement;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAchievementContext;
import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneImage;
import net.talveren.android.util.log.GreeAneLog;

public class GreeAchievementGetLoadAchievementIconResult implements FREFunction
{
    @Override
    public FREObject call(FREContext freContext, FREObject[] args)
    {
        GreeAneLog.debug("call GreeAchievementGetLoadAchievementIconResult");
        
        FREObject ret;
        try {
            GreeAchievementContext context = (GreeAchievementContext)freContext;
            GreeAchievementCategory category = context.getCategory();
            ret = GreeAneImage.createObjectBitmap(category.getAchievementIcon());
        }
        catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        return ret;
    }
}
