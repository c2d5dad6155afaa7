/*
 * Same argument layout and option handling as plain initialization, but it ends by calling the
 * category's initializeWithUnencrypted. Arguments are app id, app name, consumer key, consumer
 * secret, an option-key array and an option-value array. It returns null when that call succeeds,
 * and a createException object when anything throws.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.TreeMap;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformInitializeWithUnencrypted implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformInitializeWithUnencrypted");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			TreeMap<String, Object> options = new TreeMap<String, Object>();

			// At least six arguments are required. A missing one throws inside the try and is
			// returned as an error object rather than propagated.
			String appId = args[0].getAsString();
			String appName = args[1].getAsString();
			String consumerKey = args[2].getAsString();
			String consumerSecret = args[3].getAsString();
			GreeAneLog.debug("appId=[%s]", appId);
			GreeAneLog.debug("appName=[%s]", appName);
			GreeAneLog.debug("consumerKey=[%s]", consumerKey);

			FREArray keyArray = (FREArray)args[4];
			FREArray valueArray = (FREArray)args[5];

			String key = null;
			String valueString = null;
			int valueInt = 0;
			// Only the key array's length drives the loop. Values are read at the same index, so
			// the value array is paired with it by position.
			int len = (int)keyArray.getLength();
			for (int i = 0; i < len; i++) {
				// Keys are mapped through the category's setKey first, and the mapped key is both
				// compared and used as the map key.
				key = greeContext.getCategory().setKey(keyArray.getObjectAt(i).getAsString());
				// Example: keys [logLevel-key, k] with values [2, v] store Integer 2 and String
				// "v". Only the log-level key is read with getAsInt, and a duplicate key keeps its
				// last value.
				if (GreeAneExtension.GREE_ANE_LOG_LEVEL.equals(key)) {
					valueInt = valueArray.getObjectAt(i).getAsInt();
					GreeAneLog.debug("options key=[%s] valueInt=[%d]", key, valueInt);
					options.put(key, valueInt);
				} else {
					valueString = valueArray.getObjectAt(i).getAsString();
					GreeAneLog.debug("options key=[%s] valueString=[%s]", key, valueString);
					options.put(key, valueString);
				}
			}

			// Push notification is fixed to true here.
			boolean usePushNotification = true;
			greeContext.getCategory().initializeWithUnencrypted(greeContext, appId, appName, consumerKey, consumerSecret, options, usePushNotification);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;
	}

}
