/*
 * Lets ActionScript set GreeAneLog's shared minimum level from params[0]. Any int is stored, and
 * null is returned unless reading the argument fails.
 */
package net.talveren.android.util.log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;

/**
 * ログレベル設定クラス
 *
 */
public class GreeAneLogSetLevel implements FREFunction
{
	public GreeAneLogSetLevel()
	{
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] params)
	{
		// Logged before the change, so the old level decides whether it is kept.
		GreeAneLog.debug("call GreeAneLogSetLevel()");
		FREObject ret = null;

		try
		{
			int level = params[0].getAsInt();

			GreeAneLog.setLevel(level);
		}
		catch(Exception e)
		{
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
