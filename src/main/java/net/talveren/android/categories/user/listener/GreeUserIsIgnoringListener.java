/*
 * Relays the result of an is-ignoring query to the context. On success it hands the returned ids
 * and the queried userId to the category, then dispatches EVENT_IS_IGNORING_USER as succeeded. On
 * failure it logs the code and body and dispatches the same event as failed.
 */
package net.talveren.android.categories.user.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreeUser;

import org.apache.http.HeaderIterator;

public class GreeUserIsIgnoringListener implements GreeUser.GreeIgnoredUserListener {
	
	private GreeUserContext context;
	private String userId;
	
	public GreeUserIsIgnoringListener(GreeUserContext context, String userId){
		this.context = context;
		this.userId = userId;
    }

	@Override
	public void onSuccess(int statusCode, int totalCount, String[] ids) {
		GreeAneLog.debug("GreeUserIsIgnoringListener onSuccess.");
		// This runs before the dispatch, so the ids reach the category before the success event
		// goes out.
		context.getCategory().callbackIsIgnoring(ids, userId);
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_IS_IGNORING_USER, GreeAneExtension.PROCESS_SUCCEEDED);
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers,
			String errorResponse) {
		GreeAneLog.error("GreeUserIsIgnoringListener onFailure.");
		GreeAneLog.error("resposeCode=[%d] response=[%s]",responseCode, errorResponse);
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_IS_IGNORING_USER, GreeAneExtension.PROCESS_FAILED);
	}

}
