/*
 * Returns the message stored when the last share dialog closed, wrapped for ActionScript. The
 * value is null before any share dialog has closed. Any error is returned as an exception object.
 */
package net.talveren.android.categories.ui;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeUIGetShowShareResult implements FREFunction {

	@Override
    public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreeUIGetShowShareResult");
		FREObject ret;
		
		try {
			GreeUIContext context = (GreeUIContext)freContext;
			ret = FREObject.newObject(context.getCategory().getShowShare());
		}
		catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		
		return ret;
	}

}
