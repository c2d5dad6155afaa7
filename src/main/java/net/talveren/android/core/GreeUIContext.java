/*
 * Exposes the UI functions of the native extension to ActionScript through a name-to-FREFunction
 * map. The context owns one GreeUICategory, created in the constructor and returned by
 * getCategory. The registered names fall into four launch entries for dashboards and notification
 * boards, then show, dismiss and getShow…Result entries for invite, request and share dialogs. A
 * single entry covers the no-connection alert.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.ui.GreeUICategory;
import net.talveren.android.categories.ui.GreeUIDismissInviteDialog;
import net.talveren.android.categories.ui.GreeUIDismissRequestDialog;
import net.talveren.android.categories.ui.GreeUIDismissShareDialog;
import net.talveren.android.categories.ui.GreeUIGetShowInviteResult;
import net.talveren.android.categories.ui.GreeUIGetShowRequestResult;
import net.talveren.android.categories.ui.GreeUIGetShowShareResult;
import net.talveren.android.categories.ui.GreeUILaunchDashboard;
import net.talveren.android.categories.ui.GreeUILaunchDashboardWithParameters;
import net.talveren.android.categories.ui.GreeUILaunchGameNotificationBoard;
import net.talveren.android.categories.ui.GreeUILaunchSNSNotificationBoard;
import net.talveren.android.categories.ui.GreeUIShowInviteDialog;
import net.talveren.android.categories.ui.GreeUIShowNoConnectionModelessAlert;
import net.talveren.android.categories.ui.GreeUIShowRequestDialog;
import net.talveren.android.categories.ui.GreeUIShowShareDialog;
import net.talveren.android.util.log.GreeAneLog;

public class GreeUIContext extends FREContext {
    /**
     * Created once per context and never replaced, so all callers of getCategory share this single
     * instance.
     */
    private GreeUICategory category;

    public GreeUIContext() {
        super();
        this.category = new GreeUICategory();
    }

    public GreeUICategory getCategory() {
        return this.category;
    }

    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreeUIContext Map function called");
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        // Four launch entries, one plain and one taking parameters for the dashboard, plus one
        // each for the SNS and game notification boards.
        functionMap.put("launchDashboard", new GreeUILaunchDashboard());
        functionMap.put("launchDashboardWithParameters", new GreeUILaunchDashboardWithParameters());
        functionMap.put("launchSNSNotificationBoard", new GreeUILaunchSNSNotificationBoard());
        functionMap.put("launchGameNotificationBoard", new GreeUILaunchGameNotificationBoard());

        // Each show name has a dismiss counterpart below and a getShow…Result counterpart at the
        // end. Adding a dialog kind therefore means registering all three names.
        functionMap.put("showInviteDialog", new GreeUIShowInviteDialog());
        functionMap.put("showRequestDialog", new GreeUIShowRequestDialog());
        functionMap.put("showShareDialog", new GreeUIShowShareDialog());

        functionMap.put("dismissInviteDialog", new GreeUIDismissInviteDialog());
        functionMap.put("dismissRequestDialog", new GreeUIDismissRequestDialog());
        functionMap.put("dismissShareDialog", new GreeUIDismissShareDialog());

        // The only entry with no dismiss or result partner in this map.
        functionMap.put("showNoConnectionModelessAlert", new GreeUIShowNoConnectionModelessAlert());

        functionMap.put("getShowInviteResult", new GreeUIGetShowInviteResult());
        functionMap.put("getShowRequestResult", new GreeUIGetShowRequestResult());
        functionMap.put("getShowShareResult", new GreeUIGetShowShareResult());

        return functionMap;
    }
}
