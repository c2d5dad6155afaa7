package net.talveren.android.categories.payment;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.util.log.GreeAneLog;

/**
 * GreePaymentShowDepositHistoryPopup class is not supported
 */
public class GreePaymentShowDepositHistoryPopup implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        GreeAneLog.debug("call GreePaymentShowDepositHistoryPopup");

        // Every call returns the platform exception object, and nothing is shown.
        return GreeAneException.createPlatformException();
    }

}
