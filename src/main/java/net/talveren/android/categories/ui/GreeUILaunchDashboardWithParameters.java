/*
 * Opens the dashboard on a chosen page with string parameters from ActionScript. args[0] is a page
 * index mapped through the table to the SDK type, and args[1] and args[2] are parallel arrays of
 * keys and values folded into one map. The type and map go to GreeUICategory. Any error returns an
 * exception object instead of launching.
 */
package net.talveren.android.categories.ui;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.TreeMap;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeUILaunchDashboardWithParameters implements FREFunction {

    // Maps the ActionScript dashboard type index to the Android SDK dashboard type
    private static final int[] dashboard_type_table = {
        1,
        2,
        3,
        4,
        5,
        6,
        7,
        8,
    };


    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {
        GreeAneLog.debug("call GreeUILaunchDashboardWithParameters");
        FREObject ret = null;
        
        try {
        	GreeUIContext context = (GreeUIContext)freContext;

            int type = args[0].getAsInt();

            // Out-of-range indexes fall back to the first entry: -1 or 9 becomes type 1, while an
            // index of 2 becomes type 3.
            int android_dashboard_type = dashboard_type_table[0];
            if(type >= 0 && type < dashboard_type_table.length) {
                android_dashboard_type = dashboard_type_table[type];
            }

            TreeMap<String, Object> map = new TreeMap<String, Object>();
            FREArray keyArray = (FREArray) args[1];
            FREArray valueArray = (FREArray) args[2];
            // Keys and values are paired by position, with the key array's length deciding the
            // count; a repeated key keeps its last value.
            int len = (int) keyArray.getLength();
            for (int i = 0; i < len; i++) {
                String key = keyArray.getObjectAt(i).getAsString();
                String value = valueArray.getObjectAt(i).getAsString();
                map.put(key, value);
            }

             // For SDK type 8 the map always carries community_id, as an empty string when
             // ActionScript sent none.
             if (8 == android_dashboard_type){
            	 if (!map.containsKey("community_id")){
            		 map.put("community_id","");
            	 }
             }

            context.getCategory().launchDashboardWithParameters(context, android_dashboard_type, map);
        }
        catch (Exception e) {
            ret = GreeAneException.createException(e);
        }
        
        return ret;
    }

}
