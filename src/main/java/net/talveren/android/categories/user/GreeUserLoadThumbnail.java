package net.talveren.android.categories.user;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Bridge class for {@link GreeUserCategory#loadThumbnail(GreeUserContext,
 * String, int)}.
 * 
 */
public class GreeUserLoadThumbnail implements FREFunction {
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
		GreeAneLog.debug("call GreeUserLoadThumbnail");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;

			String userId = args[0].getAsString();
			// Size 0 is small, 1 standard, 2 large and 3 huge. Any other value gives the standard
			// thumbnail.
			int size = args[1].getAsInt();

			// This only starts the load and returns null. The image is read later through
			// GreeUserGetLoadThumbnailResult.
			ctx.getCategory().loadThumbnail(ctx, userId, size);
			
		} catch (Exception e) {
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}
}
