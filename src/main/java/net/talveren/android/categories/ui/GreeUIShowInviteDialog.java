/*
 * Shows an invite dialog from three ActionScript arguments: message text, callback URL and an
 * array of recipient user IDs. The IDs are copied into a String array, logged one by one, then
 * passed with the rest to GreeUICategory, which shows the dialog and keeps it for a later dismiss.
 * Returns null on success and an exception object on any error.
 */
package net.talveren.android.categories.ui;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeUIShowInviteDialog implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        GreeAneLog.debug("call GreeUIShowInviteDialog");
        FREObject ret;

        try {
            // Set inside the try so that, besides this, the catch is its only other assignment
            // before the return.
            ret = null;
            GreeUIContext context = (GreeUIContext) freContext;

            String message = args[0].getAsString();
            String callbackUrl = args[1].getAsString();

            FREArray freArray = (FREArray) args[2];
            int len = (int) freArray.getLength();

            // An empty ActionScript array gives a zero-length array, which still opens the dialog
            // with no recipients.
            String[] userIds = new String[len];
            for (int i = 0; i < len; i++) {
                userIds[i] = freArray.getObjectAt(i).getAsString();
                GreeAneLog.debug("userIds=[%s]", userIds[i]);
            }

            context.getCategory().showInviteDialog(context, message, callbackUrl, userIds);
        }
        catch (Exception e) {
            ret = GreeAneException.createException(e);
        }

        return ret;
    }
}
