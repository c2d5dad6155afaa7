/*
 * Passes the payment id in the first argument to the payment category for verification. It returns
 * null when the request starts, and the outcome arrives later through the verify listener.
 * Exceptions, including a missing argument, are returned as exception objects.
 */
package net.talveren.android.categories.payment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePaymentContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * GreePaymentVerifyPayment class is a callback function by native for verifying payment
 */
public class GreePaymentVerifyPayment implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        GreeAneLog.debug("call GreePaymentVerifyPayment");

        FREObject ret = null;
        try {
            GreePaymentContext context = (GreePaymentContext) freContext;

            // A missing first argument throws here and is caught below.
            String paymentId = args[0].getAsString();

            context.getCategory().verifyPayment(context, paymentId);
        } catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        return ret;
    }
}
