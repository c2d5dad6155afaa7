/*
 * ActionScript-callable function that opens the dashboard on its default page through
 * GreeUICategory, ignoring any arguments. It returns null on success; a failed cast or SDK error
 * comes back as an exception object.
 */
package net.talveren.android.categories.ui;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeUILaunchDashboard implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        GreeAneLog.debug("call GreeUILaunchDashboard");

        FREObject ret = null;

        try {
            GreeUIContext context = (GreeUIContext) freContext;
            context.getCategory().launchDashboard(context);
        } catch (Exception e) {
            ret = GreeAneException.createException(e);
        }

        return ret;
    }

}
