/*
 * Starts an asynchronous icon request for the achievement id in the first argument and returns
 * null at once. The outcome arrives as the icon status event, and the icon can then be read
 * through the icon result function. Errors are returned as an exception object.
 */
package net.talveren.android.categories.achievement;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAchievementContext;
import net.talveren.android.core.GreeAneException;
import net.talveren.android.util.log.GreeAneLog;

public class GreeAchievementLoadIcon implements FREFunction
{
    @Override
    public FREObject call(FREContext freContext, FREObject[] args)
    {
        GreeAneLog.debug("call GreeAchievementLoadIcon");
        
        FREObject ret = null;
        try {
            GreeAchievementContext context = (GreeAchievementContext)freContext;
            GreeAchievementCategory category = context.getCategory();
            String id = args[0].getAsString();
            category.loadIcon(context, id);
        }
        catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        return ret;
    }
}
