/*
 * Completion callback for friend-code requests that return no data. It only forwards the outcome
 * to the context as a status event of the type fixed at construction, marked succeeded or failed,
 * and on failure it also logs the response code and body.
 */
package net.talveren.android.categories.friendcode.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.FriendCode;

import org.apache.http.HeaderIterator;

public class GreeFriendCodeSuccessListener implements FriendCode.SuccessListener {
	private GreeFriendCodeContext context = null;
	private String eventType = null;

	/**
	 * eventType is kept for the listener's lifetime, so each instance reports one event type.
	 */
	public GreeFriendCodeSuccessListener(GreeFriendCodeContext context, String eventType) {
		this.context = context;
		this.eventType = eventType;
	}

	@Override
	public void onSuccess() {
		GreeAneLog.debug("GreeFriendCodeEntryListGetListener onSuccess");
		context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_SUCCEEDED);
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers, String entity) {
		GreeAneLog.error("GreeFriendCodeEntryListGetListener onFailure");
		GreeAneLog.error("responseCode=[%d] response=[%s]", responseCode, entity);
		context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
	}
}
