/*
 * Registers five payment functions for ActionScript: the payment dialog, payment verification, the
 * two deposit popups and the payment ID getter. Each context keeps one payment category object
 * behind getCategory.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.payment.GreePaymentCategory;
import net.talveren.android.categories.payment.GreePaymentGetPaymentId;
import net.talveren.android.categories.payment.GreePaymentShowDepositHistoryPopup;
import net.talveren.android.categories.payment.GreePaymentShowDepositPopup;
import net.talveren.android.categories.payment.GreePaymentShowPaymentDialog;
import net.talveren.android.categories.payment.GreePaymentVerifyPayment;
import net.talveren.android.util.log.GreeAneLog;

public class GreePaymentContext extends FREContext {
    
    private GreePaymentCategory category = new GreePaymentCategory();
    
    public GreePaymentCategory getCategory() {
        return this.category;
    }

    /**
     * Empty, so disposing the context leaves the category object to be freed along with the
     * context.
     */
    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreePaymentContext Map function called");
        // Fresh map and function instances on each call. Each key must match, character for
        // character, the name used on the ActionScript side.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("showPaymentDialog", new GreePaymentShowPaymentDialog());
        functionMap.put("verifyPayment", new GreePaymentVerifyPayment());
        functionMap.put("showDepositPopup", new GreePaymentShowDepositPopup());
        functionMap.put("showDepositHistoryPopup", new GreePaymentShowDepositHistoryPopup());
        functionMap.put("getPaymentId", new GreePaymentGetPaymentId());
        return functionMap;
    }

}
