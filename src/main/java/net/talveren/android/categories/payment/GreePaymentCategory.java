/*
 * Holds payment state for the extension and starts payment requests against the wallet API.
 * Showing a dialog builds a Payment from the items, attaches a callback URL and a handler for
 * dialog state messages, and then requests it with a listener. Verification passes an id to the
 * static verify call with its own listener. Both listeners are created on first use and kept for
 * later calls. The payment id is only stored and read through its setter and getter.
 */
package net.talveren.android.categories.payment;

import android.app.Activity;

import java.util.ArrayList;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.payment.handler.GreePaymentHandler;
import net.talveren.android.categories.payment.listener.GreePaymentListener;
import net.talveren.android.categories.payment.listener.GreePaymentVerifyListener;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePaymentContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.wallet.Payment;
import net.talveren.asdk.api.wallet.PaymentItem;

/**
 * GreePaymentCategory class is used for GREE payment
 */
public class GreePaymentCategory extends GreeCategory {

    /**
     * Created on the first showPaymentDialog call and reused afterwards, so it keeps reporting
     * through the context it was first built with.
     */
    private GreePaymentListener showPaymentDialogListener;
    /**
     * Created lazily on the first verifyPayment call and reused the same way.
     */
    private GreePaymentVerifyListener verifyPaymentListener;
    /**
     * Nothing in this class assigns this except setPaymentId, so it stays null until that is
     * called.
     */
    private String paymentId;

    /**
     * Show payment dialog
     * 
     * @param context GreePaymentContext class instance
     * @param paymentItems payment items
     * @param callbackURL callback URL
     * @param message payment message
     */
    public void showPaymentDialog(GreePaymentContext context,
            ArrayList<PaymentItem> paymentItems, String callbackURL,
            String message) {
        GreeAneLog.debug("showPaymentDialog()");
        GreeAneLog.debug("callbackURL=[%s] message=[%s]", callbackURL, message);

        Activity mainActivity = context.getActivity();
        // An empty item list never reaches the wallet API; it is reported straight away as a
        // failed show-payment event.
        if (paymentItems.size() > 0) {
            Payment payment = new Payment(message, paymentItems);
            payment.setCallbackUrl(callbackURL);

            // A new handler is made for each request; it turns dialog abort and cancel messages
            // into canceled status events.
            GreePaymentHandler handler = new GreePaymentHandler(context);
            payment.setHandler(handler);

            if (this.showPaymentDialogListener == null)
                this.showPaymentDialogListener = new GreePaymentListener(context);
            payment.request(mainActivity, this.showPaymentDialogListener);
        } else {
            context.dispatchStatusEventAsync(
                    GreeAneExtension.GREE_ANE_SHOW_PAYMENT,
                    GreeAneExtension.PROCESS_FAILED);
        }
    }

    /**
     * Verify payment
     * 
     * @param context GreePaymentContext class instance context
     * @param paymentId payment ID
     */
    public void verifyPayment(GreePaymentContext context, String paymentId) {
        GreeAneLog.debug("verifyPayment()");
        GreeAneLog.debug("paymentId=[%s]", paymentId);

        if (this.verifyPaymentListener == null)
            this.verifyPaymentListener = new GreePaymentVerifyListener(context);
        // Nothing is dispatched here; the outcome reaches the script side only through the verify
        // listener.
        Payment.verify(paymentId, this.verifyPaymentListener);
    }

    /**
     * Return pamentId
     * 
     * @return payment ID
     */
    public String getPaymentId() {
        GreeAneLog.debug("getPaymentId()");

        return this.paymentId;
    }

    /**
     * Set pamentId
     * 
     * @param paymentId payment ID
     */
    public void setPaymentId(String paymentId) {
        GreeAneLog.debug("setPaymentId()");

        this.paymentId = paymentId;
    }
}
