/*
 * Native function that copies an array of text ids from its first argument into a String array and
 * starts a load through the category, returning null, or an exception object if reading an element
 * or the call throws.
 */
package net.talveren.android.categories.moderatedtext;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeModeratedTextContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeModeratedTextLoadFromIds implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeModeratedTextLoadFromIds");
		
		FREObject result = null;
		try
		{
			GreeModeratedTextContext moderatedTextContext= (GreeModeratedTextContext) context;
			
			FREArray textIdList = (FREArray) args[0];

			int len = (int) textIdList.getLength();
			// An empty array gives an empty ids array, which is still passed on to the load.
			String[] ids = new String[len];

			for (int idx = 0; idx < len; idx++)
			{
				ids[idx] = textIdList.getObjectAt(idx).getAsString();
				GreeAneLog.debug("ids=[%s]", ids[idx]);
			}
			
			moderatedTextContext.getCategory().loadFromIds(moderatedTextContext, ids);
		}
		catch(Exception e)
		{
			result = GreeAneException.createException(e);
		}
		
		return result;
	}		
}
