/*
 * Native function that takes the text in its first argument and hands it to the category's
 * createText; it returns null, or an exception object if reading the argument or the call throws.
 */
package net.talveren.android.categories.moderatedtext;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeModeratedTextContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeModeratedTextCreateText implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeModeratedTextCreateText");
		
		FREObject result = null;
		try
		{
			GreeModeratedTextContext moderatedTextContext = (GreeModeratedTextContext) context;
			
			String text = args[0].getAsString();

			moderatedTextContext.getCategory().createText(moderatedTextContext, text);
		}
		catch(Exception e)
		{
			result = GreeAneException.createException(e);
		}
		
		return result;
	}				
}
