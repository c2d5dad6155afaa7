/*
 * Maps Leaderboard entries from the API onto ActionScript objects of the
 * GREE_ANE_VALUE_LEADERBOARD class. createLeaderboard allocates an FREArray of the input's length
 * and stores the result of createLeaderboardObject at each matching index. Each object receives
 * seven properties: id, name, three formatting values, the sort value and a secret flag. Null
 * input gives null, and failures are returned as the object from GreeAneException.createException
 * instead of being thrown.
 */
package net.talveren.android.core.value;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Leaderboard;

public class GreeLeaderboardValue {
    /**
     * For a list of length n the result has exactly n slots, and slot i comes from
     * leaderboardList[i]. A null list returns null, and an empty list returns a zero-length array.
     */
    public static FREObject createLeaderboard(Leaderboard[] leaderboardList) {
        GreeAneLog.debug("createLeaderboard()");
        FREObject frearray = null;

        try {
            if (leaderboardList != null) {
                GreeAneLog.debug("leaderboardList.length=[%d]", leaderboardList.length );
                frearray = FREArray.newArray(leaderboardList.length);
                for (int i = 0; i < leaderboardList.length; i++) {
                    FREObject freo = createLeaderboardObject(leaderboardList[i]);
                    ((FREArray)frearray).setObjectAt(i, freo);
                }
            }
        } catch (Exception e) {
            // A failure in array creation or in setObjectAt discards the partly filled array and
            // returns an exception object in its place.
            frearray = GreeAneException.createException(e);
        }

        return frearray;
    }
    
    /**
     * A null leaderboard yields null at its index. An error while building one object is caught
     * here, so only that slot holds an exception object.
     */
    private static FREObject createLeaderboardObject(Leaderboard leaderboard) {
        GreeAneLog.debug("createLeaderboardObject()");
        FREObject leaderboardObj = null;

        if (leaderboard != null) {
            try {
                GreeAneLog.debug("id=[%s]", leaderboard.getId());
                GreeAneLog.debug("name=[%s]", leaderboard.getName());
                // The format, formatDecimal and sort values are logged as integers, and the same
                // values are passed unchanged to the ActionScript properties.
                GreeAneLog.debug("format=[%d]", leaderboard.getFormat());
                GreeAneLog.debug("formatSuffix=[%s]", leaderboard.getFormatSuffix());
                GreeAneLog.debug("formatDecimal=[%d]", leaderboard.getFormatDecimal());
                GreeAneLog.debug("sort=[%d]", leaderboard.getSort());
                GreeAneLog.debug("isSecret=[%b]", leaderboard.isSecret());

                leaderboardObj = FREObject.newObject(GreeAneExtension.GREE_ANE_VALUE_LEADERBOARD, null);
                leaderboardObj.setProperty("id", FREObject.newObject(leaderboard.getId()));
                leaderboardObj.setProperty("name", FREObject.newObject(leaderboard.getName()));
                leaderboardObj.setProperty("format", FREObject.newObject(leaderboard.getFormat()));
                leaderboardObj.setProperty("formatSuffix", FREObject.newObject(leaderboard.getFormatSuffix()));
                leaderboardObj.setProperty("formatDecimal", FREObject.newObject(leaderboard.getFormatDecimal()));
                // The ActionScript property is named sortOrder although its value comes from
                // getSort, so the two names differ across the boundary.
                leaderboardObj.setProperty("sortOrder", FREObject.newObject(leaderboard.getSort()));
                leaderboardObj.setProperty("isSecret", FREObject.newObject(leaderboard.isSecret()));
            } catch (Exception e) {
                leaderboardObj = GreeAneException.createException(e);
            }
        }

        return leaderboardObj;
    }

}
