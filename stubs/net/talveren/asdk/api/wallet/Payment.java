// Stand-in for the platform's billing service (not the maker's code). It answers unpaid: request()
// gives a new payment id, sends the handler OPENED (7) and then ABORTED (9) and calls onFailure. Only a
// test's own PlatformServer.setPaymentsPaid(true) makes it pay: DONE (8) and onSuccess. The listener is
// called through the handler's looper, after the messages. It reports the payment dialog's task events
// (class 105: open 1, close 2 with results, cancel 3).
package net.talveren.asdk.api.wallet;

import android.app.Activity;
import android.os.Handler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.PlatformServer;

import org.apache.http.HeaderIterator;
import org.json.JSONException;
import org.json.JSONObject;

public class Payment {
	private static final int OPENED = 7;
	private static final int DONE = 8;
	private static final int ABORTED = 9;
	private static final int CLASS_PAYMENT = 105;

	private final String message;
	private final List<PaymentItem> items;
	private String callbackUrl;
	private Handler handler;

	public Payment(String message, List<PaymentItem> items) {
		this.message = message;
		this.items = items;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void request(Activity activity, final PaymentListener listener) {
		final String paymentId = "payment-" + PlatformServer.nextId();
		handler.sendEmptyMessage(OPENED);
		GreePlatform.fireTaskEvent(CLASS_PAYMENT, 1, null);
		if (!PlatformServer.arePaymentsPaid()) {
			handler.sendEmptyMessage(ABORTED);
			GreePlatform.fireTaskEvent(CLASS_PAYMENT, 3, null);
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onFailure(402, null, paymentId, "Payment not made");
				}
			});
			return;
		}
		PlatformServer.markPaid(paymentId);
		handler.sendEmptyMessage(DONE);
		Map<String, Object> extras = new HashMap<String, Object>();
		try {
			extras.put("results", new JSONObject().put("paymentId", paymentId));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		GreePlatform.fireTaskEvent(CLASS_PAYMENT, 2, extras);
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onSuccess(200, null, paymentId);
			}
		});
	}

	public static void verify(String paymentId, VerifyListener listener) {
		if (PlatformServer.isPaid(paymentId)) {
			listener.onSuccess(200, null, paymentId);
		} else {
			listener.onFailure(402, null, paymentId, "Payment not made");
		}
	}

	public interface PaymentListener {
		void onSuccess(int responseCode, HeaderIterator headers, String paymentId);

		void onFailure(int responseCode, HeaderIterator headers, String paymentId, String response);

		void onCancel(int responseCode, HeaderIterator headers, String paymentId);
	}

	public interface VerifyListener {
		void onSuccess(int responseCode, HeaderIterator headers, String paymentId);

		void onFailure(int responseCode, HeaderIterator headers, String paymentId, String response);

		void onCancel(int responseCode, HeaderIterator headers, String paymentId);
	}
}
