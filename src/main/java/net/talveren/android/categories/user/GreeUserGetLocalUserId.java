package net.talveren.android.categories.user;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Bridge class for {@link GreeUserCategory#getLocalUserId()}.
 * 
 */
public class GreeUserGetLocalUserId implements FREFunction {
	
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
		GreeAneLog.debug("call GreeUserGetLocalUserId");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;
			String userId = ctx.getCategory().getLocalUserId();
			// Without a loaded local user, the function returns an IllegalStateException object
			// instead of the ID.
			if (userId != null) {
				returnValue = FREObject.newObject(userId);
			} else {
				returnValue = GreeAneException.CreateIllegalStateException("The local user has not been loaded.");
			}
		} catch (Exception e) {
			// Exceptions are handed back as the return value rather than thrown to the runtime.
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}

}
