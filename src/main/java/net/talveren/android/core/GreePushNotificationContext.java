/*
 * Registers the push notification functions for ActionScript: setting and removing a listener, and
 * getting the badge count along with its result getter. Each context owns one push notification
 * category object, available through getCategory.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.pushnotification.GreePushNotificationCategory;
import net.talveren.android.categories.pushnotification.GreePushNotificationGetBadgeCount;
import net.talveren.android.categories.pushnotification.GreePushNotificationGetBadgeCountResult;
import net.talveren.android.categories.pushnotification.GreePushNotificationRemoveListener;
import net.talveren.android.categories.pushnotification.GreePushNotificationSetListener;
import net.talveren.android.util.log.GreeAneLog;

public class GreePushNotificationContext extends FREContext {

    private GreePushNotificationCategory category = new GreePushNotificationCategory();

    public GreePushNotificationCategory getCategory() {
        return this.category;
    }

    /**
     * Empty, so disposing the context does not clear the category object.
     */
    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreePushNotificationContext Map function called");
        // A new map on each call. setListener and removeListener are separate keys, and all names
        // must match those used from ActionScript exactly.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("setListener", new GreePushNotificationSetListener());
        functionMap.put("removeListener", new GreePushNotificationRemoveListener());
        functionMap.put("getBadgeCount", new GreePushNotificationGetBadgeCount());
        functionMap.put("getBadgeCountResult", new GreePushNotificationGetBadgeCountResult());
        return functionMap;
    }

}
