/*
 * Exposes two vibration functions to the ActionScript side, named cancelVibration and
 * startVibration, and holds one device category object per context.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.device.GreeDeviceCancelVibration;
import net.talveren.android.categories.device.GreeDeviceCategory;
import net.talveren.android.categories.device.GreeDeviceStartVibration;
import net.talveren.android.util.log.GreeAneLog;

public class GreeDeviceContext extends FREContext {
    
    private GreeDeviceCategory category = new GreeDeviceCategory();
    
    public GreeDeviceCategory getCategory() {
        return this.category;
    }

    @Override
    public void dispose() {

    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreeDeviceContext Map function called");
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        // Each call builds a fresh map with new function objects. The keys must match the names
        // the ActionScript code passes when calling into this context.
        functionMap.put("cancelVibration", new GreeDeviceCancelVibration());
        functionMap.put("startVibration", new GreeDeviceStartVibration());
        return functionMap;
    }

}
