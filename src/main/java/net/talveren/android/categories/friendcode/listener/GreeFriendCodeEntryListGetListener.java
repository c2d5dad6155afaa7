/*
 * Receives the asynchronous result of a friend-code entry list request. On success it stores the
 * returned entries on the context's category and then reports the load-friend-ids event as
 * succeeded. On failure it logs the response code and body and reports the same event as failed.
 */
package net.talveren.android.categories.friendcode.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.FriendCode;

import org.apache.http.HeaderIterator;

public class GreeFriendCodeEntryListGetListener implements FriendCode.EntryListGetListener {
	private GreeFriendCodeContext context = null;

	public GreeFriendCodeEntryListGetListener(GreeFriendCodeContext context) {
		this.context = context;
	}

	@Override
	public void onSuccess(int startIndex, int itemsPerPage, int totalResults, FriendCode.Data[] entry) {
		GreeAneLog.debug("GreeFriendCodeEntryListGetListener onSuccess");
		GreeAneLog.debug("startIndex=[%d] itemsPerPage=[%d] totalResults=[%d]", startIndex, itemsPerPage, totalResults);
		// The entries are stored before the event is dispatched, so a handler of the success event
		// finds them already set; the paging values are only logged.
		context.getCategory().setData(entry);
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_FRIEND_IDS, GreeAneExtension.PROCESS_SUCCEEDED);
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers, String entity) {
		GreeAneLog.error("GreeFriendCodeEntryListGetListener onFailure");
		GreeAneLog.error("responseCode=[%d] response=[%s]", responseCode, entity);
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_FRIEND_IDS, GreeAneExtension.PROCESS_FAILED);
	}
}
