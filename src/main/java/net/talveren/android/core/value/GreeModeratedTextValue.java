/*
 * Converts ModeratedText items from the API into ActionScript objects of the
 * GREE_ANE_VALUE_MODERATEDTEXT class. createModeratedText builds an FREArray the same length as
 * the input and fills it with createModeratedTextObject. That method is also public for converting
 * a single item. Null input yields null, and errors come back as the object from
 * GreeAneException.createException instead of propagating.
 */
package net.talveren.android.core.value;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.ModeratedText;

public class GreeModeratedTextValue {
    // ModeratedText
    public static FREObject createModeratedText(ModeratedText[] moderatedTextList) {
        GreeAneLog.debug("createModeratedText()");
        FREObject frearray = null;

        try {
            if (moderatedTextList != null) {
                frearray = FREArray.newArray(moderatedTextList.length);
                for (int i = 0; i < moderatedTextList.length; i++) {
                    FREObject freo = createModeratedTextObject(moderatedTextList[i]);
                    ((FREArray)frearray).setObjectAt(i, freo);
                }
            }
        } catch (Exception e) {
            // Any error while allocating or filling the array replaces the whole return value with
            // an exception object.
            frearray = GreeAneException.createException(e);
        }

        return frearray;
    }
    
    /**
     * Copies five fields onto a new object. A caught error turns only this object into an
     * exception object, and the array builder keeps going.
     */
    public static FREObject createModeratedTextObject(ModeratedText moderatedText) {
        GreeAneLog.debug("createModeratedTextObject()");
        FREObject moderatedTextObj = null;

        if (moderatedText != null) {
            try {
                GreeAneLog.debug("data=[%s]", moderatedText.getContent());
                GreeAneLog.debug("appId=[%s]", moderatedText.getAppId());
                GreeAneLog.debug("authorId=[%s]", moderatedText.getAuthorId());
                GreeAneLog.debug("status=[%d]", moderatedText.getStatus());
                GreeAneLog.debug("textId=[%s]", moderatedText.getTextId());

                moderatedTextObj = FREObject.newObject(GreeAneExtension.GREE_ANE_VALUE_MODERATEDTEXT, null);
                // The text body from getContent is exposed to ActionScript under the property name
                // data.
                moderatedTextObj.setProperty("data", FREObject.newObject(moderatedText.getContent()));
                moderatedTextObj.setProperty("appId", FREObject.newObject(moderatedText.getAppId()));
                moderatedTextObj.setProperty("authorId", FREObject.newObject(moderatedText.getAuthorId()));
                moderatedTextObj.setProperty("status", FREObject.newObject(moderatedText.getStatus()));
                moderatedTextObj.setProperty("textId", FREObject.newObject(moderatedText.getTextId()));
            } catch (Exception e) {
                moderatedTextObj = GreeAneException.createException(e);
            }
        }

        return moderatedTextObj;
    }
}
