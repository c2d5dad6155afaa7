/*
 * ActionScript-callable function that closes the most recently shown invite dialog, if one exists.
 * It returns null on success. Any exception, including a failed cast when the context is not a
 * GreeUIContext, comes back as an exception object built by GreeAneException instead of being
 * thrown into the runtime.
 */
package net.talveren.android.categories.ui;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeUIDismissInviteDialog implements FREFunction{

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        GreeAneLog.debug("call GreeUIDismissInviteDialog");
        // Null is the success result; only the catch replaces it.
        FREObject ret = null;
        
        try {
            GreeUIContext context = (GreeUIContext)freContext;

            context.getCategory().dismissInviteDialog();
            
        }
        catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        
        return ret;

    }
    
}
