/*
 * Relays an ignored-users load to the context and dispatches EVENT_LOAD_IGNORED_USERS with an
 * outcome code. A success with a non-empty id array passes the ids to the category before
 * dispatching succeeded. An SDK failure, or a success that returns null or no ids, is dispatched
 * as failed.
 */
package net.talveren.android.categories.user.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreeUser;

import org.apache.http.HeaderIterator;

public class GreeUserLoadIgnoredListener implements GreeUser.GreeIgnoredUserListener {
	
	private GreeUserContext context;
	
	public GreeUserLoadIgnoredListener(GreeUserContext context){
		this.context = context;
    }

	@Override
	public void onSuccess(int statusCode, int totalCount, String[] results) {
		GreeAneLog.debug("GreeUserLoadIgnoredListener onSuccess.");
		// An empty result counts as failure, so a user who ignores nobody gets PROCESS_FAILED and
		// the category is never called.
		if(results != null && results.length > 0) {
			context.getCategory().callbackLoadIgnoredList(results);
			context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_IGNORED_USERS, GreeAneExtension.PROCESS_SUCCEEDED);
		} else {
			context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_IGNORED_USERS, GreeAneExtension.PROCESS_FAILED);
		}
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers,
			String errorResponse) {
		GreeAneLog.error("GreeUserLoadIgnoredListener onFailure.");
    	GreeAneLog.error("resposeCode=[%d] response=[%s]",responseCode, errorResponse);
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_IGNORED_USERS, GreeAneExtension.PROCESS_FAILED);
	}

}
