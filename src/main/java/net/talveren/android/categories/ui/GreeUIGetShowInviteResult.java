/*
 * Returns, as an ActionScript object, the message stored when the last invite dialog closed.
 * Before any invite dialog has closed, the stored value is null. Errors come back as an exception
 * object.
 */
package net.talveren.android.categories.ui;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeUIGetShowInviteResult implements FREFunction{

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        GreeAneLog.debug("call GreeUIGetShowInviteResult");
        FREObject ret;
        
        try {
            GreeUIContext context = (GreeUIContext) freContext;

            // Reading does not clear the stored message, so repeated calls return the same value
            // until the next invite close.
            ret = FREObject.newObject(context.getCategory().getShowInvite());
            
        } catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        
        return ret;

    }

}
