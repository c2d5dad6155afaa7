/*
 * Relays the outcome of a payment verification from the wallet Payment API as asynchronous status
 * events under GREE_ANE_VERIFY_PAYMENT through the shared GreePaymentContext. Only onSuccess
 * writes the returned payment ID to the context's category; failure and cancel just log and
 * dispatch, so a previously stored ID is kept.
 */
package net.talveren.android.categories.payment.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePaymentContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.wallet.Payment;

import org.apache.http.HeaderIterator;

public class GreePaymentVerifyListener implements Payment.VerifyListener{
	private GreePaymentContext context;
	
	public GreePaymentVerifyListener(GreePaymentContext context){
		this.context = context;
	}
	
	@Override
	public void onSuccess(int responseCode, HeaderIterator headers, String paymentId) {
		GreeAneLog.debug("onSuccess()");
		GreeAneLog.debug("responseCode=[%d] paymentId=[%s]", responseCode, paymentId);
		
		// Set before dispatching so the verified ID is already in place when the success event is
		// handled.
		this.context.getCategory().setPaymentId(paymentId);
		this.context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_VERIFY_PAYMENT,GreeAneExtension.PROCESS_SUCCEEDED);
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers, String paymentId, String response) {
		GreeAneLog.error("onFailure()");
		GreeAneLog.error("responseCode=[%d] paymentId=[%s] response=[%s]", responseCode, paymentId,response);
		
		this.context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_VERIFY_PAYMENT,GreeAneExtension.PROCESS_FAILED);
	}

	@Override
	public void onCancel(int responseCode, HeaderIterator headers, String paymentId) {
		GreeAneLog.debug("onCancel()");
		GreeAneLog.debug("responseCode=[%d] paymentId=[%s]", responseCode, paymentId);
		
		this.context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_VERIFY_PAYMENT,GreeAneExtension.PROCESS_FAILED);
	}

}
