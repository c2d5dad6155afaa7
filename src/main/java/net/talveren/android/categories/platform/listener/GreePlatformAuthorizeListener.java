/*
 * Turns authorization callbacks into login status events on the extension context, sending one
 * event per callback with succeeded, failed or canceled as the level.
 */
package net.talveren.android.categories.platform.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.auth.Authorizer;

public class GreePlatformAuthorizeListener implements Authorizer.AuthorizeListener {
	/**
	 * Context given at construction; all three callbacks dispatch through it, so it must be
	 * non-null before any callback arrives.
	 */
	private GreePlatformContext context;
	public GreePlatformAuthorizeListener(GreePlatformContext context) {
		this.context = context;
	}
	
	@Override
	public void onAuthorized(){
		GreeAneLog.debug("GreePlatformAuthorizeListener onAuthorized()");
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOGIN, GreeAneExtension.PROCESS_SUCCEEDED);
	}
	@Override
	public void onError(){
		GreeAneLog.error("GreePlatformAuthorizeListener onError()");
		// The error callback carries no detail, so the handler only ever sees the failed level
		// here.
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOGIN, GreeAneExtension.PROCESS_FAILED);
	}
	@Override
	public void onCancel(){
		GreeAneLog.debug("GreePlatformAuthorizeListener onCancel()");
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOGIN, GreeAneExtension.PROCESS_CANCELED);
	}
};
