/*
 * Builds ActionScript score objects of the GREE_ANE_VALUE_SCORE class from Leaderboard.Score
 * entries. createScore allocates an FREArray the length of the input and fills it by calling
 * createScoreObject once per entry. It passes the same leaderboardId into every call. Null input
 * yields null, and errors are returned as the object from GreeAneException.createException.
 */
package net.talveren.android.core.value;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Leaderboard;

public class GreeScoreValue {
    /**
     * leaderboardId is not read from the scores but stamped onto every element. The caller must
     * therefore pass the board that the scores belong to. For example, four scores give four
     * objects that all carry that id.
     */
    public static FREObject createScore(Leaderboard.Score[] score, String leaderboardId) {
        GreeAneLog.debug("createScore()");
        FREObject frearray = null;

        try {
            if (score != null) {
                GreeAneLog.debug("score.length=[%d]", score.length );
                frearray = FREArray.newArray(score.length);
                for (int i = 0; i < score.length; i++) {
                    FREObject freo = createScoreObject(score[i], leaderboardId);
                    ((FREArray)frearray).setObjectAt(i, freo);
                }
            }
        } catch (Exception e) {
            // A failure while creating or filling the array replaces the whole result with an
            // exception object.
            frearray = GreeAneException.createException(e);
        }

        return frearray;
    }
    
    /**
     * Returns null for a null score. An error while building is caught here, so only this element
     * becomes an exception object.
     */
    public static FREObject createScoreObject(Leaderboard.Score score, String leaderboardId) {
        GreeAneLog.debug("createScoreObject()");
        FREObject scoreObj = null;

        if (score != null) {
            try {
                GreeAneLog.debug("id=[%s]", leaderboardId);
                GreeAneLog.debug("rank=[%s]", score.getRank());
                GreeAneLog.debug("score=[%d]", score.getScore());
                GreeAneLog.debug("scoreAsString=[%s]", score.getScoreAsString());
                GreeAneLog.debug("nickName=[%s]", score.getNickname());

                scoreObj = FREObject.newObject(GreeAneExtension.GREE_ANE_VALUE_SCORE, null);
                scoreObj.setProperty("leaderboardId", FREObject.newObject(leaderboardId));
                scoreObj.setProperty("rank", FREObject.newObject(score.getRank()));
                // The score property receives the string from getScoreAsString. The numeric
                // getScore value is only logged and never passed to ActionScript.
                scoreObj.setProperty("score", FREObject.newObject(score.getScoreAsString()));
                scoreObj.setProperty("nickName", FREObject.newObject(score.getNickname()));
            } catch (Exception e) {
                scoreObj = GreeAneException.createException(e);
            }
        }

        return scoreObj;
    }

}
