/*
 * Returns to ActionScript the Java heap in use as a string such as "1048576 Bytes", computed as
 * the runtime's total memory minus its free memory. A failure to create the string comes back as
 * an exception object.
 */
package net.talveren.android.util.log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import net.talveren.android.core.GreeAneException;

/**
 * デバッグ用クラス
 *
 */
public class GreeAneLogMemoryUsaget implements FREFunction
{

	public GreeAneLogMemoryUsaget()
	{
		super();
	}

	@Override
	public FREObject call(FREContext context, FREObject[] params)
	{
		GreeAneLog.debug("call GreeAneLogMemoryUsaget()");
		Runtime rt = Runtime.getRuntime();
		long usedByte = (rt.totalMemory() - rt.freeMemory());
		String val = String.valueOf((int) usedByte) + " Bytes";

		FREObject ret = null;

		try
		{
			ret = FREObject.newObject(val);
		}
		catch (FREWrongThreadException e)
		{
			ret = GreeAneException.createException(e);
		}

		return ret;
	}

}
