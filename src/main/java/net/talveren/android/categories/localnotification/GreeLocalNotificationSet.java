/*
 * Native function that builds a parameter map from two parallel arrays, keys in the first argument
 * and values in the second. It passes the map to the category's set and returns its boolean
 * result, or an exception object.
 */
package net.talveren.android.categories.localnotification;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.TreeMap;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeLocalNotificationContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeLocalNotificationSet implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeLocalNotificationSet");
		
		FREObject result = null;

		try
		{
			GreeLocalNotificationContext ltnContext = (GreeLocalNotificationContext)context;
			
			TreeMap<String, Object> parameters = new TreeMap<String, Object>();

			FREArray keyArray = (FREArray)args[0];
			FREArray valueArray = (FREArray)args[1];
			// Only the key array's length is used, so the value array must have at least as many
			// entries.
			int len = (int)keyArray.getLength();

			for (int idx = 0; idx < len; idx++)
			{
				String key = keyArray.getObjectAt(idx).getAsString();
				String value = null;
				// Interval and id arrive as integers and are stored as decimal strings, which set
				// parses back with Integer.parseInt; for example 42 becomes "42".
				if(key.equals(GreeAneExtension.GREE_ANE_NOTIFICATION_INTERVAL) || key.equals(GreeAneExtension.GREE_ANE_NOTIFICATION_ID))
				{
					value = String.valueOf(valueArray.getObjectAt(idx).getAsInt());
				}
				else
				{
					value = valueArray.getObjectAt(idx).getAsString();
				}
				parameters.put(key, value);
			}

			result = FREObject.newObject(ltnContext.getCategory().set(ltnContext, parameters).booleanValue());
		}
		catch(Exception e)
		{
			result = GreeAneException.createException(e);
		}
		
		return result;
	}		
}
