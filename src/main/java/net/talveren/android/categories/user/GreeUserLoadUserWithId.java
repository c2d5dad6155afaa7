package net.talveren.android.categories.user;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Bridge class for {@link GreeUserCategory#loadUserWithId(GreeUserContext,
 * String)}.
 * 
 */
public class GreeUserLoadUserWithId implements FREFunction {
	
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
		GreeAneLog.debug("call GreeUserLoadUserWithId");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;
			String userId = args[0].getAsString();
			// This only starts the asynchronous load and returns null. The user is read later
			// through GreeUserGetLoadUserWithIdResult.
			ctx.getCategory().loadUserWithId(ctx, userId);
		} catch (Exception e) {
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}
}
