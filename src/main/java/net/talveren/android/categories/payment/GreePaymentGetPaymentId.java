/*
 * Returns the payment id stored in the payment category as a script object. Any exception, such as
 * a context of the wrong type, is turned into an exception object and returned rather than thrown.
 */
package net.talveren.android.categories.payment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePaymentContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * GreePaymentGetPaymentId class is a callback function by native for getting payment ID
 */
public class GreePaymentGetPaymentId implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        GreeAneLog.debug("call GreePaymentGetPaymentId");

        FREObject ret = null;
        try {
            GreePaymentContext context = (GreePaymentContext)freContext;
            // The cast requires the caller's context to be a payment context.
            ret = FREObject.newObject(context.getCategory().getPaymentId());
        } catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        return ret;
    }
}
