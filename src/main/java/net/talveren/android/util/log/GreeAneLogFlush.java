/*
 * Lets ActionScript write the log buffer to a file, and returns flush's result, which is null
 * unless writing failed.
 */
package net.talveren.android.util.log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * ログバッファフラッシュ
 *
 */
public class GreeAneLogFlush implements FREFunction
{
	public GreeAneLogFlush()
	{
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] params)
	{
		GreeAneLog.debug("call GreeAneLogFlush()");
		return GreeAneLog.flush();
	}
}
