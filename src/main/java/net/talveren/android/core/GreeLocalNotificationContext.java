/*
 * Registers the local notification functions set, cancel and getCallbackParam for ActionScript,
 * and holds one local notification category object per context, reachable through getCategory.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.localnotification.GreeLocalNotificationCancel;
import net.talveren.android.categories.localnotification.GreeLocalNotificationCategory;
import net.talveren.android.categories.localnotification.GreeLocalNotificationGetCallbackParam;
import net.talveren.android.categories.localnotification.GreeLocalNotificationSet;
import net.talveren.android.util.log.GreeAneLog;

public class GreeLocalNotificationContext extends FREContext {
    
    private GreeLocalNotificationCategory category = new GreeLocalNotificationCategory();
    
    public GreeLocalNotificationCategory getCategory() {
        return this.category;
    }

    /**
     * Does nothing, so the category object is not released when the context is disposed.
     */
    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreeLocalNotificationContext Map function called");
        // A fresh map on each call. The short keys set and cancel are matched exactly against the
        // names ActionScript passes.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("set", new GreeLocalNotificationSet());
        functionMap.put("cancel", new GreeLocalNotificationCancel());
        functionMap.put("getCallbackParam", new GreeLocalNotificationGetCallbackParam());
        return functionMap;
    }

}
