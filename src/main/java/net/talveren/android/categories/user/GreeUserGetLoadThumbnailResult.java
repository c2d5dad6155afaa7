package net.talveren.android.categories.user;

import android.graphics.Bitmap;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneImage;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Bridge class for {@link GreeUserCategory#getLoadThumbnail()}.
 * 
 */
public class GreeUserGetLoadThumbnailResult implements FREFunction {
	
	/**
	 * Main method.
	 * 
	 * @param FREContext
	 *            An extended object of the FREContext object.
	 * @param FREObject[]
	 *            Arguments of the ActionScript method's FREObject.
	 *            
	 * @return FREObject Return value of the ActionScript method's FREObject.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeUserGetLoadThumbnailResult");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;
			// This holds whatever the last thumbnail callback stored, possibly null. An older
			// image stays until the user for a new request has loaded.
			Bitmap bitmap = ctx.getCategory().getLoadThumbnail();
			returnValue = GreeAneImage.createObjectBitmap(bitmap);
		} catch (Exception e) {
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}

}
