/*
 * Supplies the functions the runtime can call on the debug log context. Each getFunctions call
 * logs a debug line and builds a new map from four names to new handler instances, so a caller
 * that looks functions up on every call gets fresh objects each time. dispose has no state to
 * release.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.util.log.GreeAneLog;
import net.talveren.android.util.log.GreeAneLogFlush;
import net.talveren.android.util.log.GreeAneLogMemoryUsaget;
import net.talveren.android.util.log.GreeAneLogPrint;
import net.talveren.android.util.log.GreeAneLogSetLevel;

/**
 * Native context for the debug log functions.
 */
public class GreeAneLogContext extends FREContext {

    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreeAneLogContext Map function called");
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("setLevel", new GreeAneLogSetLevel());
        functionMap.put("print", new GreeAneLogPrint());
        functionMap.put("flush", new GreeAneLogFlush());
        functionMap.put("memoryUsage", new GreeAneLogMemoryUsaget());
        return functionMap;
    }

}
