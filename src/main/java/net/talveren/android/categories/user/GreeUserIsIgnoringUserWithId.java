package net.talveren.android.categories.user;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Bridge class for {@link GreeUserCategory#isIgnoringUserWithId(GreeUserContext, String)}.
 *
 */
public class GreeUserIsIgnoringUserWithId implements FREFunction {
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
		GreeAneLog.debug("call GreeUserIsIgnoringUserWithId");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;

			String userId = args[0].getAsString();

			// This only starts the check and returns null. The answer is read later through
			// GreeUserGetIsIgnoringUserWithIdResult.
			ctx.getCategory().isIgnoringUserWithId(ctx, userId);

		} catch (Exception e) {
			// A missing or unreadable argument ends up here and is returned as an exception
			// object.
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}
}
