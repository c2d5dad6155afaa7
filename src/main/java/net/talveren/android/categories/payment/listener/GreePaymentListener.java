/*
 * Turns each outcome of a payment request from the wallet Payment API into an asynchronous status
 * event on the shared GreePaymentContext. All three callbacks dispatch under
 * GREE_ANE_SHOW_PAYMENT, with a success, failure or cancel status. Response headers are ignored,
 * and a failure also logs the server response text at error level.
 */
package net.talveren.android.categories.payment.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePaymentContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.wallet.Payment;

import org.apache.http.HeaderIterator;

public class GreePaymentListener implements Payment.PaymentListener{
	private GreePaymentContext context;
	
	public GreePaymentListener(GreePaymentContext context){
		this.context = context;
	}
	
	@Override
	public void onSuccess(int responseCode, HeaderIterator headers, String paymentId) {
		GreeAneLog.debug("GreePaymentListener onSuccess()");
		GreeAneLog.debug("responseCode=[%d] paymentId=[%s]", responseCode, paymentId);
		
		// Stored before the event is dispatched so the category already holds the ID when the
		// success event is handled; the other callbacks leave any stored ID unchanged.
		this.context.getCategory().setPaymentId(paymentId);
		this.context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_SHOW_PAYMENT,GreeAneExtension.PROCESS_SUCCEEDED);
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers, String paymentId, String response) {
		GreeAneLog.error("GreePaymentListener onFailure()");
		GreeAneLog.error("responseCode=[%d] paymentId=[%s] response=[%s]", responseCode, paymentId,response);
		
		this.context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_SHOW_PAYMENT,GreeAneExtension.PROCESS_FAILED);
	}

	@Override
	public void onCancel(int responseCode, HeaderIterator headers, String paymentId) {
		GreeAneLog.debug("GreePaymentListener onCancel()");
		GreeAneLog.debug("responseCode=[%d] paymentId=[%s]", responseCode, paymentId);
		
		this.context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_SHOW_PAYMENT,GreeAneExtension.PROCESS_CANCELED);
	}

}
