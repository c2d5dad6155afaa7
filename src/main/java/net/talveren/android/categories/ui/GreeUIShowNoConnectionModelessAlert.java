/*
 * ActionScript-callable function that shows the SDK's no-connection alert on the context's
 * activity. The alert is not kept, so nothing can dismiss it from here. It returns null on success
 * and an exception object on any error.
 */
package net.talveren.android.categories.ui;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeUIShowNoConnectionModelessAlert implements FREFunction{

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        GreeAneLog.debug("call GreeUIShowNoConnectionModelessAlert");
        FREObject ret = null;
        
        try {
            GreeUIContext context = (GreeUIContext)freContext;

            context.getCategory().showNoConnectionModelessAlert(context);
            
        }
        catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        
        return ret;

    }
    
}
