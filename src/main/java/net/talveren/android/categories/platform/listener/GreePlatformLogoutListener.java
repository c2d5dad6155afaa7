/*
 * Turns logout callbacks into logout status events on the extension context, mapping logout, error
 * and cancel to succeeded, failed and canceled.
 */
package net.talveren.android.categories.platform.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.auth.Authorizer;

public class GreePlatformLogoutListener implements Authorizer.LogoutListener {
	/**
	 * Context given at construction; every callback dispatches through it, so it must be non-null
	 * when a callback arrives.
	 */
	private GreePlatformContext context;
	public GreePlatformLogoutListener(GreePlatformContext context) {
		this.context = context;
	}
	
	@Override
	public void onLogout(){
		GreeAneLog.debug("GreePlatformLogoutListener onLogout()");
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOGOUT, GreeAneExtension.PROCESS_SUCCEEDED);
	}
	@Override
	public void onError(){
		GreeAneLog.error("GreePlatformLogoutListener onError()");
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOGOUT, GreeAneExtension.PROCESS_FAILED);
	}
	@Override
	public void onCancel(){
		GreeAneLog.debug("GreePlatformLogoutListener onCancel()");
		// Cancel is reported as its own level rather than folded into failure.
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOGOUT, GreeAneExtension.PROCESS_CANCELED);
	}
};
