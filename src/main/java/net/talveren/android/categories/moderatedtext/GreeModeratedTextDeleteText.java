/*
 * Native function that reads a text id from its first argument and hands it to the category's
 * deleteText, which loads that text and deletes it from the load callback; returns null, or an
 * exception object.
 */
package net.talveren.android.categories.moderatedtext;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeModeratedTextContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeModeratedTextDeleteText implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeModeratedTextDeleteText");
		
		FREObject result = null;
		try
		{
			GreeModeratedTextContext moderatedTextContext = (GreeModeratedTextContext) context;
			
			String textId = args[0].getAsString();

			moderatedTextContext.getCategory().deleteText(moderatedTextContext, textId);
		}
		catch(Exception e)
		{
			result = GreeAneException.createException(e);
		}
		
		return result;
	}
}
