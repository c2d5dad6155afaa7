/*
 * Turns upgrade callbacks into upgrade-user status events on the extension context, mapping
 * upgrade, error and cancel to succeeded, failed and canceled.
 */
package net.talveren.android.categories.platform.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.auth.Authorizer;

public class GreePlatformUpgradeListener implements Authorizer.UpgradeListener {
	/**
	 * Context given at construction; all three callbacks dispatch through it.
	 */
	private GreePlatformContext context;
	public GreePlatformUpgradeListener(GreePlatformContext context) {
		this.context = context;
	}
	
	@Override
	public void onUpgrade(){
		GreeAneLog.debug("GreePlatformUpgradeListener onUpgrade()");
		// Same code and level as the local-user-updated listener sends, so both end in one success
		// event on this channel.
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_UPGRADE_USER, GreeAneExtension.PROCESS_SUCCEEDED);
	}
	@Override
	public void onError(){
		GreeAneLog.error("GreePlatformUpgradeListener onError()");
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_UPGRADE_USER, GreeAneExtension.PROCESS_FAILED);
	}
	@Override
	public void onCancel(){
		GreeAneLog.debug("GreePlatformUpgradeListener onCancel()");
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_UPGRADE_USER, GreeAneExtension.PROCESS_CANCELED);
	}
};
