/*
 * Converts a list of Achievement objects into an ActionScript array of GREE_ANE_VALUE_ACHIVEMENT
 * instances. createAchievement sizes the FREArray from the input and fills it index by index using
 * createAchievementObject. That helper copies six fields onto a newly created object. Failures do
 * not throw to the caller; they come back as the object produced by
 * GreeAneException.createException.
 */
package net.talveren.android.core.value;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Achievement;

public class GreeAchievementValue {
    /**
     * Returns null for a null list and a zero-length array for an empty one. Otherwise element i
     * of the result is built from achievementList[i]. For example, three achievements with index 1
     * null give a length-3 array whose slot 1 receives null.
     */
    public static FREObject createAchievement(Achievement[] achievementList) {
        GreeAneLog.debug("createAchievement()");
        FREObject frearray = null;

        try {
            if (achievementList != null) {
                frearray = FREArray.newArray(achievementList.length);
                for (int i = 0; i < achievementList.length; i++) {
                    FREObject freo = createAchievementObject(achievementList[i]);
                    ((FREArray)frearray).setObjectAt(i, freo);
                }
            }
        } catch (Exception e) {
            // Any failure while creating or filling the array replaces the whole result with an
            // exception object, discarding the elements already set.
            frearray = GreeAneException.createException(e);
        }

        return frearray;
    }
    
    /**
     * Returns null for a null achievement. A failure inside is caught here, so only that element
     * becomes an exception object while the rest of the array is still filled.
     */
    private static FREObject createAchievementObject(Achievement achievement) {
        GreeAneLog.debug("createAchievementObject()");
        FREObject achievementObj = null;

        if (achievement != null) {
            try {
                GreeAneLog.debug("id=[%s]", achievement.getId());
                GreeAneLog.debug("name=[%s]", achievement.getName());
                GreeAneLog.debug("description=[%s]", achievement.getDescription());
                GreeAneLog.debug("score=[%d]", achievement.getScore());
                GreeAneLog.debug("isUnlocked=[%b]", achievement.isUnlocked());
                GreeAneLog.debug("isSecret=[%b]", achievement.isSecret());

                // The instance is made from the registered ActionScript class with no constructor
                // arguments, and each property is then set by name. Those names must match the
                // fields of that class.
                achievementObj = FREObject.newObject(GreeAneExtension.GREE_ANE_VALUE_ACHIVEMENT, null);
                achievementObj.setProperty("id", FREObject.newObject(achievement.getId()));
                achievementObj.setProperty("name", FREObject.newObject(achievement.getName()));
                achievementObj.setProperty("description", FREObject.newObject(achievement.getDescription()));
                achievementObj.setProperty("score", FREObject.newObject(achievement.getScore()));
                achievementObj.setProperty("isUnlocked", FREObject.newObject(achievement.isUnlocked()));
                achievementObj.setProperty("isSecret", FREObject.newObject(achievement.isSecret()));
            } catch (Exception e) {
                achievementObj = GreeAneException.createException(e);
            }
        }

        return achievementObj;
    }
}
