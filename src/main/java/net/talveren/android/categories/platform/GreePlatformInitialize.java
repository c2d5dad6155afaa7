/*
 * Reads six positional arguments: app id, app name, consumer key, consumer secret, and two
 * parallel arrays of option keys and values. It collects the options into a sorted map and passes
 * everything to the category's initialize with push notification turned on. It returns null on
 * success, or a createException object if any step throws.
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

public class GreePlatformInitialize implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformInitialize");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;
			TreeMap<String, Object> options = new TreeMap<String, Object>();

			// args needs at least six entries. A shorter array throws
			// ArrayIndexOutOfBoundsException, which is caught and returned as an error object.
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
			// The loop length comes from the key array alone, and each value is read at the same
			// index i, so keys and values are paired purely by position.
			int len = (int)keyArray.getLength();
			for (int i = 0; i < len; i++) {
				// Each raw key is passed through the category's setKey, and the string it returns
				// is the one compared and stored.
				key = greeContext.getCategory().setKey(keyArray.getObjectAt(i).getAsString());
				// The log-level key is the only option stored as an Integer; every other value is
				// stored as a string. A repeated key overwrites the earlier entry in the TreeMap.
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

			// Push notification is always requested, because no argument controls it.
			boolean usePushNotification = true;
			greeContext.getCategory().initialize(greeContext, appId, appName, consumerKey, consumerSecret, options, usePushNotification);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;
	}

}
