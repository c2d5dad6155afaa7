package net.talveren.android.core.value;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.ModeratedText;

/**
 * Converts moderated texts into instances of the ActionScript class named below.
 */
public class GreeModeratedTextValue {
    // ModeratedText
    public static FREObject createModeratedText(ModeratedText[] moderatedTextList) {
        // A null list gives null, and an empty list gives an empty array. A null element leaves a
        // null slot. An array-level failure replaces the whole result with the exception object.
        GreeAneLog.debug("createModeratedText()");
        FREObject boolean01 = null;

        try {
            if (moderatedTextList != null) {
                boolean01 = FREArray.newArray(moderatedTextList.length);
                for (int i = 0; i < moderatedTextList.length; i++) {
                    FREObject freo = createModeratedTextObject(moderatedTextList[i]);
                    ((FREArray)boolean01).setObjectAt(i, freo);
                }
            }
        } catch (Exception e) {
            boolean01 = GreeAneException.createException(e);
        }

        return boolean01;
    }
    
    /**
     * Public, so a single text can be converted without wrapping it in an array. Null in gives
     * null out.
     */
    public static FREObject createModeratedTextObject(ModeratedText moderatedText) {
        GreeAneLog.debug("createModeratedTextObject()");
        FREObject leaderboardObj = null;

        if (moderatedText != null) {
            try {
                GreeAneLog.debug("data=[%s]", moderatedText.getContent());
                GreeAneLog.debug("appId=[%s]", moderatedText.getAppId());
                GreeAneLog.debug("authorId=[%s]", moderatedText.getAuthorId());
                GreeAneLog.debug("status=[%d]", moderatedText.getStatus());
                GreeAneLog.debug("textId=[%s]", moderatedText.getTextId());

                leaderboardObj = FREObject.newObject(GreeAneExtension.GREE_ANE_VALUE_MODERATEDTEXT, null);
                // The ActionScript property is data, filled from getContent.
                leaderboardObj.setProperty("data", FREObject.newObject(moderatedText.getContent()));
                leaderboardObj.setProperty("appId", FREObject.newObject(moderatedText.getAppId()));
                leaderboardObj.setProperty("authorId", FREObject.newObject(moderatedText.getAuthorId()));
                leaderboardObj.setProperty("status", FREObject.newObject(moderatedText.getStatus()));
                leaderboardObj.setProperty("textId", FREObject.newObject(moderatedText.getTextId()));
            } catch (Exception e) {
                leaderboardObj = GreeAneException.createException(e);
            }
        }

        return leaderboardObj;
    }
}
