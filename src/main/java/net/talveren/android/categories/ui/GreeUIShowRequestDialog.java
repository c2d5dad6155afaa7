/*
 * Shows a request dialog built from parallel key and value arrays, after checking that the user is
 * authorized. An unauthorized call returns an illegal-state exception object and opens nothing.
 * Each pair goes into the map as is, except the recipient-ID key, whose comma-separated value
 * becomes a String array, and callback_url, which is stored under the SDK's callback URL key. The
 * finished map goes to GreeUICategory.showRequestDialog.
 */
package net.talveren.android.categories.ui;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.TreeMap;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.auth.Authorizer;

public class GreeUIShowRequestDialog implements FREFunction{

	@Override
    public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreeUIShowRequestDialog");
		
		FREObject ret;
		
		// Checked before the try, so this path returns its own exception object.
		if(!Authorizer.isAuthorized()){
			return GreeAneException.CreateIllegalStateException("Not Authorized.");
		}

		try {
			ret = null;
			GreeUIContext context = (GreeUIContext)freContext;

            FREArray keyArray = (FREArray) args[0];
            FREArray valueArray = (FREArray) args[1];
            int len = (int) keyArray.getLength();
            TreeMap<String, Object> map = new TreeMap<String, Object>();
            for (int i = 0; i < len; i++) {
                String key = keyArray.getObjectAt(i).getAsString();
                String value = valueArray.getObjectAt(i).getAsString();
                if(key.equals(GreeAneExtension.GREE_ANE_DIALOG_TO_USER_ID)){
                	// Limit -1 keeps empty pieces: "a,,b" gives three entries with an empty middle
                	// one, and an empty value gives one empty entry.
                	String[] list = value.split(",",-1);
                	if(list.length >= 1){
                        map.put(key, list);
                	}
                }
                else if(key.equals("callback_url")){
                	map.put(GreeAneExtension.GREE_ANE_DIALOG_CALLBACKURL, value);
                }
                else{
                    map.put(key, value);
                }
            }

			// Errors in the arrays stop before this call, so no dialog opens with a partly built
			// map.
			context.getCategory().showRequestDialog(context, map);
		}
		catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		
		return ret;
	}
    
}
