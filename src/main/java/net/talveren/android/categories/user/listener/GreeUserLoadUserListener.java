/*
 * Relays a single-user load to the context under an event name chosen by the caller. On success it
 * forwards the first returned user to the category's callbackLoadUser, along with the start index
 * and count set by setCallbackArgument (both 0 by default). Failures dispatch eventType as failed.
 */
package net.talveren.android.categories.user.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreeUser;

import org.apache.http.HeaderIterator;

public class GreeUserLoadUserListener implements GreeUser.GreeUserListener {

	private GreeUserContext context;
	/**
	 * This is also the event name used for every dispatch this listener makes.
	 */
	private String eventType;
	private int callbackArgStartIndex;
	private int callbackArgCount;
	
	public GreeUserLoadUserListener(GreeUserContext context, String eventType){
		this.context = context;
		this.eventType = eventType;
		callbackArgStartIndex = 0;
		callbackArgCount = 0;
    }
	
	@Override
	public void onSuccess(int statusCode, int totalCount, GreeUser[] greeUsers) {
		// A null or empty greeUsers is dispatched as a failure. Only element 0 is forwarded, so
		// with 3 users returned the other 2 are dropped.
		if(greeUsers == null || greeUsers.length == 0) {
			context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
			return;
		}
		GreeAneLog.debug("GreeUserLoadUserListener onSuccess. userNum=[%d]", greeUsers.length);
		context.getCategory().callbackLoadUser(context, eventType, greeUsers[0], callbackArgStartIndex, callbackArgCount);
		// Only EVENT_LOAD_USER gets a success dispatch here; for any other eventType this method
		// sends no status after the category call.
		if(eventType.equals(GreeAneExtension.GREE_ANE_LOAD_USER)) {
			context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_SUCCEEDED);
		}
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers,
			String errorResponse) {
		GreeAneLog.error("GreeUserLoadUserListener onFailure.");
    	GreeAneLog.error("resposeCode=[%d] response=[%s]",responseCode, errorResponse);
    	context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
	}
	
	/**
	 * This must be called before onSuccess runs to take effect, because the values are read only
	 * there and are forwarded unchanged.
	 */
	public void setCallbackArgument(int start, int count) {
		callbackArgStartIndex = start;
		callbackArgCount = count;
	}

}
