/*
 * Native function that turns the category's stored moderated text array into an object for the
 * caller through GreeModeratedTextValue.createModeratedText, returning an exception object if the
 * cast or conversion throws.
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

/**
 * Converts the whole stored list. That is whatever was last passed to setModeratedTextList, which
 * need not come from the latest loadFromIds.
 */
public class GreeModeratedTextGetLoadFromIdsResult implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeModeratedTextGetLoadFromIdsResult");
		
		FREObject result = null;
		try
		{
			GreeModeratedTextContext moderatedTextContext = (GreeModeratedTextContext)context;

			// No null check is made here; a null list, as before any setModeratedTextList call, is
			// passed to the converter as is.
			ModeratedText[] moderatedText = moderatedTextContext.getCategory().getModeratedTextList();

			result = GreeModeratedTextValue.createModeratedText(moderatedText);
		}
		catch(Exception e)
		{
			result = GreeAneException.createException(e);
		}
		
		return result;
	}		
}
