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
 * Bridge class for {@link GreeUserCategory#getLoadFriends()}.
 * 
 */
public class GreeUserGetLoadFriendsResult implements FREFunction {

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
		GreeAneLog.debug("call GreeUserGetLoadFriendsResult");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;
			// This holds the list from the last completed friends load. It is null if none has
			// completed, and still the older list while a new load waits for its user.
			GreeUser[] users = ctx.getCategory().getLoadFriends();
			returnValue = GreeUserValue.createUserList(users);
		} catch (Exception e) {
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}

}
