/*
 * Reports a local user update as a succeeded upgrade-user event on the extension context.
 */
package net.talveren.android.categories.platform.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.auth.Authorizer;

public class GreePlatformUpdatedLocalUserListener implements Authorizer.UpdatedLocalUserListener {
	private GreePlatformContext context;
	public GreePlatformUpdatedLocalUserListener(GreePlatformContext context) {
		this.context = context;
	}
	
	@Override
	public void onUpdateLocalUser(){
		GreeAneLog.debug("GreePlatformUpdatedLocalUserListener onUpdateLocalUser()");
		// Uses the same event code and level as a successful upgrade, so a handler cannot tell the
		// two apart by code or level.
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_UPGRADE_USER, GreeAneExtension.PROCESS_SUCCEEDED);
	}
};
