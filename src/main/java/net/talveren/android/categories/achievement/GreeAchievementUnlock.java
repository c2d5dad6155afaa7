/*
 * Starts an asynchronous unlock of the achievement whose id is the first argument and returns null
 * at once. The outcome arrives as the unlock status event, including failure when the id is not
 * found. Argument or cast errors are returned as an exception object.
 */
package net.talveren.android.categories.achievement;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAchievementContext;
import net.talveren.android.core.GreeAneException;
import net.talveren.android.util.log.GreeAneLog;

public class GreeAchievementUnlock implements FREFunction
{
    @Override
    public FREObject call(FREContext freContext, FREObject[] args)
    {
        GreeAneLog.debug("call GreeAchievementUnlock");

        FREObject ret = null;
        try {
            GreeAchievementContext context = (GreeAchievementContext)freContext;
            GreeAchievementCategory category = context.getCategory();
            String id = args[0].getAsString();
            category.unlock(context, id);
        }
        catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        return ret;
    }
}
