/*
 * Native function that converts the first element of the category's stored moderated text list
 * into an object for the caller.
 */
package net.talveren.android.categories.moderatedtext;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeModeratedTextContext;
import net.talveren.android.core.value.GreeModeratedTextValue;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.ModeratedText;

public class GreeModeratedTextGetCreateTextResult implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeModeratedTextGetCreateTextResult");
		
		FREObject result = null;
		try
		{
			GreeModeratedTextContext moderatedTextContext = (GreeModeratedTextContext)context;

			// getModeratedText reads element 0 directly, so with no stored list or an empty one it
			// throws and an exception object is returned instead.
			ModeratedText moderatedText = moderatedTextContext.getCategory().getModeratedText();
			result = GreeModeratedTextValue.createModeratedTextObject(moderatedText);
		}
		catch(Exception e)
		{
			result = GreeAneException.createException(e);
		}
		
		return result;
	}		
}
