/*
 * Handles the result of fetching the friend-code owner's data. On success it stores that data on
 * the context's category and reports the load-owner event as succeeded. On failure it logs the
 * response code and body and reports the event as failed.
 */
package net.talveren.android.categories.friendcode.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.FriendCode;

import org.apache.http.HeaderIterator;

public class GreeFriendCodeOwnerGetListener implements FriendCode.OwnerGetListener {
	private GreeFriendCodeContext context = null;

	public GreeFriendCodeOwnerGetListener(GreeFriendCodeContext context) {
		this.context = context;
	}

	@Override
	public void onSuccess(FriendCode.Data owner) {
		GreeAneLog.debug("GreeFriendCodeEntryListGetListener onSuccess");
		context.getCategory().setOwnerData(owner);
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_OWNER, GreeAneExtension.PROCESS_SUCCEEDED);
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers, String entity) {
		GreeAneLog.error("GreeFriendCodeEntryListGetListener onFailure");
		GreeAneLog.error("responseCode=[%d] response=[%s]", responseCode, entity);
		// The headers argument goes unused; only the response code and body reach the log.
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_OWNER, GreeAneExtension.PROCESS_FAILED);
	}
}
