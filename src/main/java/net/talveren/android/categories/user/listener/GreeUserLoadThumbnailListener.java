/*
 * Relays a user thumbnail download to the context. The downloaded Bitmap goes to the category's
 * thumbnail callback, and EVENT_LOAD_USERS_THUMBNAIL is then dispatched as succeeded. A download
 * failure logs the response code and body and dispatches the same event as failed.
 */
package net.talveren.android.categories.user.listener;

import android.graphics.Bitmap;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.IconDownloadListener;

import org.apache.http.HeaderIterator;

public class GreeUserLoadThumbnailListener implements IconDownloadListener {

	private GreeUserContext context;
	
	public GreeUserLoadThumbnailListener(GreeUserContext context){
		this.context = context;
    }
	
	@Override
	public void onSuccess(Bitmap image) {
		GreeAneLog.debug("GreeUserLoadThumbnailListener onSuccess.");
    	// The image is passed on without a null check, before the success event is dispatched.
    	context.getCategory().callbackLoadThumbnail(image);
    	context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_USERS_THUMBNAIL, GreeAneExtension.PROCESS_SUCCEEDED);
	}

	@Override
	public void onFailure(int responseCode, HeaderIterator headers,
			String errorResponse) {
		GreeAneLog.error("GreeUserLoadThumbnailListener onFailure.");
    	GreeAneLog.error("resposeCode=[%d] response=[%s]",responseCode, errorResponse);
    	context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_USERS_THUMBNAIL, GreeAneExtension.PROCESS_FAILED);
	}

}
