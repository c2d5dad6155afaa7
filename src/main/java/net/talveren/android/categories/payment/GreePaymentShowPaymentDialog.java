/*
 * Converts the script-side arguments into payment items and asks the payment category to show the
 * dialog. The first argument is an array of item objects, the second an optional callback URL and
 * the third the message. Each item is read property by property, logged and added to a list, which
 * is then passed on with the URL and message. On success the function returns null, and the result
 * arrives later as status events. Any exception along the way is returned as an exception object.
 */
package net.talveren.android.categories.payment;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.ArrayList;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePaymentContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.wallet.PaymentItem;

/**
 * GreePaymentShowPaymentDialog class is a callback function by native for showing payment dialog
 */
public class GreePaymentShowPaymentDialog implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        GreeAneLog.debug("call GreePaymentShowPaymentDialog");

        // Left null on success, because the dialog's result is delivered asynchronously.
        FREObject ret = null;
        try {
            ArrayList<PaymentItem> paymentItems = new ArrayList<PaymentItem>();
            GreePaymentContext context = (GreePaymentContext) freContext;

            // Each element must carry the id, name, unitPrice, quantity, imageUrl and description
            // properties; a missing or mistyped one aborts the whole call into the catch block.
            FREArray freArray = (FREArray) args[0];
            int len = (int) freArray.getLength();
            GreeAneLog.debug("PaymentItem len=[%d]", len);
            for (int i = 0; i < len; i++) {
                FREObject freObj = freArray.getObjectAt(i);

                String id = freObj.getProperty("id").getAsString();
                String name = freObj.getProperty("name").getAsString();
                // The price is read as an int and widened, so the value passed to PaymentItem is
                // always a whole number.
                double unitPrice = freObj.getProperty("unitPrice").getAsInt();
                int quantity = freObj.getProperty("quantity").getAsInt();

                PaymentItem paymentItem = new PaymentItem(id, name, unitPrice,
                        quantity);

                String imageUrl = freObj.getProperty("imageUrl").getAsString();
                paymentItem.setImageUrl(imageUrl);

                String description = freObj.getProperty("description")
                        .getAsString();
                paymentItem.setDescription(description);

                GreeAneLog
                        .debug(
                                "PaymentItem[%d] id=[%s] name=[%s] unitPrice=[%f] quqntiry=[%d]",
                                i, id, name, unitPrice, quantity);
                GreeAneLog.debug("PaymentItem[%d] imageUrl=[%s] description=[%s]",
                        i, imageUrl, description);

                paymentItems.add(paymentItem);
            }

            String callbackUrl = null;
            // Both a null and an empty URL end up as null, so "" is passed on as no callback URL.
            if (args[1] != null) {
                callbackUrl = args[1].getAsString();
                if (callbackUrl.length() == 0) {
                    callbackUrl = null;
                }
            }
            String message = args[2].getAsString();

            // An empty item array still gets this far; the category then reports it as a failed
            // show-payment event.
            context.getCategory().showPaymentDialog(context, paymentItems,
                    callbackUrl, message);
        } catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        return ret;
    }

}
