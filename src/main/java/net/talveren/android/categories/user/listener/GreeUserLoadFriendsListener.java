/*
 * Relays a friends-list load to the context. On success the returned GreeUser array goes to the
 * category's friends callback, and then EVENT_LOAD_FRIENDS is dispatched as succeeded. On failure
 * the response code and body are logged and the same event is dispatched as failed.
 */
package net.talveren.android.categories.user.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreeUser;

import org.apache.http.HeaderIterator;

public class GreeUserLoadFriendsListener implements GreeUser.GreeUserListener {
	
	private GreeUserContext context;
	
	public GreeUserLoadFriendsListener(GreeUserContext context){
		this.context = context;
    }
	
	@Override
	public void onSuccess(int statusCode, int totalCount,
			GreeUser[] friends) {
		GreeAneLog.debug("GreeUserLoadFriendsListener onSuccess.");
    	// The friends array is forwarded exactly as received, and statusCode and totalCount are
    	// not used.
    	context.getCategory().callbackLoadFriends(friends);
    	context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_FRIENDS, GreeAneExtension.PROCESS_SUCCEEDED);
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers,
			String errorResponse) {
		GreeAneLog.error("GreeUserLoadFriendsListener onFailure.");
    	GreeAneLog.error("resposeCode=[%d] response=[%s]",responseCode, errorResponse);
    	context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_FRIENDS, GreeAneExtension.PROCESS_FAILED);
	}

}
