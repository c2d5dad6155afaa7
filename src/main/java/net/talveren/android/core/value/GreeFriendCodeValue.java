/*
 * Turns friend-code data from the API into ActionScript objects. createCodeObject builds a single
 * object with code and expiredDate. createData builds an FREArray whose elements come from
 * createDataObject, each carrying only a userId. All three methods are public, return null for
 * null input, and report failures as the object from GreeAneException.createException rather than
 * throwing.
 */
package net.talveren.android.core.value;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.FriendCode;

public class GreeFriendCodeValue {
    public static FREObject createCodeObject(FriendCode.Code code) {
        GreeAneLog.debug("createGreeAchievementObject()");
        FREObject codeObj = null;

        if (code != null) {
            try {
                GreeAneLog.debug("code=[%s]", code.getCode());
                // The value from getExpireTime is exposed to ActionScript under the name
                // expiredDate.
                GreeAneLog.debug("expiredDate=[%s]", code.getExpireTime());

                codeObj = FREObject.newObject(GreeAneExtension.GREE_ANE_VALUE_FRIENDCODE, null);
                codeObj.setProperty("code", FREObject.newObject(code.getCode()));
                codeObj.setProperty("expiredDate", FREObject.newObject(code.getExpireTime()));
            } catch (Exception e) {
                codeObj = GreeAneException.createException(e);
            }
        }

        return codeObj;
    }

    /**
     * A null array yields null and an empty array yields a zero-length FREArray. A two-element
     * input with a null second entry gives a length-2 array whose index 1 receives null.
     */
    public static FREObject createData(FriendCode.Data[] data) {
        GreeAneLog.debug("createObjectData()");
        FREObject frearray = null;

        try {
            if (data != null) {
                GreeAneLog.debug("data.length=[%d]", data.length);
                frearray = FREArray.newArray(data.length);
                for (int i = 0; i < data.length; i++) {
                    FREObject freo = createDataObject(data[i]);
                    ((FREArray)frearray).setObjectAt(i, freo);
                }
            }
        } catch (Exception e) {
            // An error while creating or filling the array replaces the entire result with an
            // exception object.
            frearray = GreeAneException.createException(e);
        }

        return frearray;
    }
    
    public static FREObject createDataObject(FriendCode.Data data) {
        GreeAneLog.debug("createGreeDataObject()");
        FREObject freo = null;

        if (data != null) {
            try {
                GreeAneLog.debug("userId=[%s]", data.getUserId());

                // Data objects use the same ActionScript class name as code objects but receive
                // only the userId property.
                freo = FREObject.newObject(GreeAneExtension.GREE_ANE_VALUE_FRIENDCODE, null);
                freo.setProperty("userId", FREObject.newObject(data.getUserId()));
            } catch (Exception e) {
                // Only this element turns into an exception object; the enclosing loop in
                // createData keeps filling the remaining indices.
                freo = GreeAneException.createException(e);
            }
        }

        return freo;
    }

}
