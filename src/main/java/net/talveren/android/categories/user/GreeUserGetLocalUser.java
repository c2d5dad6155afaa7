package net.talveren.android.categories.user;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.core.value.GreeUserValue;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreeUser;

/**
 * Bridge class for {@link GreeUserCategory#getLocalUser()}.
 * 
 */
public class GreeUserGetLocalUser implements FREFunction {
	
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
		GreeAneLog.debug("call GreeUserGetLocalUser");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;
			GreeUser user = ctx.getCategory().getLocalUser();
			// Without a loaded local user, the function returns an IllegalStateException object
			// instead of a user object.
			if (user != null) {
				returnValue = GreeUserValue.createUserObject(user);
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
