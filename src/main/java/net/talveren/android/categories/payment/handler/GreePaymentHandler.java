/*
 * Receives state messages from a payment dialog on an Android Handler and reports cancellation to
 * the script side. Codes 7 and 8, logged as opened and done, are only logged. Codes 9 and 10,
 * aborted and cancelled, both dispatch a canceled show-payment event. Any other code is ignored.
 */
package net.talveren.android.categories.payment.handler;

import android.os.Handler;
import android.os.Message;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePaymentContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePaymentHandler extends Handler {

    private GreePaymentContext context;

    public GreePaymentHandler(GreePaymentContext context) {
        this.context = context;
    }

    @Override
    public void handleMessage(Message message) {
        GreeAneLog.debug("handleMessage()");

        // Only the four logged codes are handled; success is not reported here, only abort and
        // cancel.
        switch (message.what) {
            case 7:
                GreeAneLog.debug("OPENED");
                break;
            case 8:
                GreeAneLog.debug("DONE");
                break;
            case 9:
                GreeAneLog.debug("ABORTED");
                // Abort and cancel send the same status, so the script side cannot tell the two
                // apart.
                context.dispatchStatusEventAsync(
                        GreeAneExtension.GREE_ANE_SHOW_PAYMENT,
                        GreeAneExtension.PROCESS_CANCELED);
                break;
            case 10:
                GreeAneLog.debug("CANCELLED");
                context.dispatchStatusEventAsync(
                        GreeAneExtension.GREE_ANE_SHOW_PAYMENT,
                        GreeAneExtension.PROCESS_CANCELED);
                break;
            default:
                break;
        }
    }
}
