/*
 * ActionScript-callable function that closes the most recently shown share dialog, if any. It
 * returns null on success; any exception, such as a context that is not a GreeUIContext, is
 * returned as an exception object.
 */
package net.talveren.android.categories.ui;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeUIDismissShareDialog implements FREFunction {

	@Override
    public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreeUIDismissShareDialog");
		
		FREObject ret = null;
		
		try {
			GreeUIContext context = (GreeUIContext)freContext;
			context.getCategory().dismissShareDialog();
		}
		catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		
		return ret;
	}

}
