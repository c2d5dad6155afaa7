/*
 * Native function that reads a text id and new text from its first two arguments and hands them to
 * the category's updateText, which saves both, loads the text by id and updates it from the load
 * callback; returns null, or an exception object.
 */
package net.talveren.android.categories.moderatedtext;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeModeratedTextContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeModeratedTextUpdateText implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeModeratedTextUpdateText");
		
		FREObject result = null;
		try
		{
			GreeModeratedTextContext moderatedTextContext = (GreeModeratedTextContext) context;
			
			String textId = args[0].getAsString();
			String text = args[1].getAsString();

			moderatedTextContext.getCategory().updateText(moderatedTextContext, textId, text);
		}
		catch(Exception e)
		{
			result = GreeAneException.createException(e);
		}
		
		return result;
	}				

}
