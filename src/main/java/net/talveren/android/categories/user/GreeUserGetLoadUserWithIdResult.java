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
 * Bridge class for {@link GreeUserCategory#getLoadUserWithId()}.
 * 
 */
public class GreeUserGetLoadUserWithIdResult implements FREFunction {
	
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
		GreeAneLog.debug("call GreeUserGetLoadUserWithIdResult");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;
			// Null from the start of loadUserWithId until the user arrives. It stays null if the
			// load returned no user.
			GreeUser user = ctx.getCategory().getLoadUserWithId();
			returnValue = GreeUserValue.createUserObject(user);
		} catch (Exception e) {
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}

}
