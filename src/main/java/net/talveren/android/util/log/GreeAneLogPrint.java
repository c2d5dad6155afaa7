/*
 * Lets ActionScript log one message at a chosen level and returns null unless reading the
 * arguments fails.
 */
package net.talveren.android.util.log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;

/**
 * ログ出力
 *
 */
public class GreeAneLogPrint implements FREFunction
{
	public GreeAneLogPrint()
	{
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] params)
	{
		GreeAneLog.debug("call GreeAneLogPrint()");
		FREObject ret = null;

		try
		{
			// Expects the level in params[0] and the text in params[1]. A missing or wrongly typed
			// argument is caught and returned as an exception object.
			int level = params[0].getAsInt();
			String val = params[1].getAsString();

			// A level outside 0 to 3, including LOG_OFF, matches no case and logs nothing. A
			// matched message must still pass GreeAneLog's level filter.
			switch(level)
			{
			case GreeAneLog.LOG_DEBUG:
				GreeAneLog.debug(val);
				break;
			case GreeAneLog.LOG_INFO:
				GreeAneLog.info(val);
				break;
			case GreeAneLog.LOG_WARN:
				GreeAneLog.warn(val);
				break;
			case GreeAneLog.LOG_ERROR:
				GreeAneLog.error(val);
				break;
			}
		}
		catch(Exception e)
		{
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
