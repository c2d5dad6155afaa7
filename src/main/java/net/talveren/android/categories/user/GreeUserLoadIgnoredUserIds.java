package net.talveren.android.categories.user;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Bridge class for {@link GreeUserCategory#loadIgnoredUserIds(GreeUserContext, String, int, int)}.
 *
 */
public class GreeUserLoadIgnoredUserIds implements FREFunction {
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
		GreeAneLog.debug("call GreeUserLoadIgnoredUserIds");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;

			// Arguments come in this order: user ID, start index, count.
			String userId = args[0].getAsString();
			int startIndex = args[1].getAsInt();
			int count = args[2].getAsInt();

			// This only starts the asynchronous load and returns null. The IDs are read later
			// through GreeUserGetLoadIgnoredUserIdsResult.
			ctx.getCategory().loadIgnoredUserIds(ctx, userId, startIndex, count);

		} catch (Exception e) {
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}
}
