/*
 * Callback for a friend-code request that returns a single code. On success it saves the code on
 * the context's category. Both outcomes are reported under whatever event type the constructor was
 * given, so one class serves several requests.
 */
package net.talveren.android.categories.friendcode.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.FriendCode;

import org.apache.http.HeaderIterator;

public class GreeFriendCodeListener implements FriendCode.CodeListener {
	private GreeFriendCodeContext context = null;
	private String eventType = null;

	public GreeFriendCodeListener(GreeFriendCodeContext context, String eventType) {
		this.context = context;
		this.eventType = eventType;
	}

	@Override
	public void onSuccess(FriendCode.Code code) {
		GreeAneLog.debug("GreeFriendCodeEntryListGetListener onSuccess");
		// The code is stored before the event is sent, so a handler of the success event can read
		// it at once.
		context.getCategory().setCode(code);
		context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_SUCCEEDED);
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers, String entity) {
		GreeAneLog.error("GreeFriendCodeEntryListGetListener onFailure");
		GreeAneLog.error("responseCode=[%d] response=[%s]", responseCode, entity);
		context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
	}
}
