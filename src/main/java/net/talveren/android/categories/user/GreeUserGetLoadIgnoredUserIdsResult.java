package net.talveren.android.categories.user;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.core.value.GreeUserValue;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Bridge class for {@link GreeUserCategory#getLoadIgnoredUserIds()}.
 * 
 */
public class GreeUserGetLoadIgnoredUserIdsResult implements FREFunction {
	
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
		GreeAneLog.debug("call GreeUserGetLoadIgnoredUserIdsResult");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;
			// This holds the IDs from the last completed ignored-users load. It is null if none
			// has completed, and still the older list while a new load waits for its user.
			String[] userStringArray = ctx.getCategory().getLoadIgnoredUserIds();
			returnValue = GreeUserValue.createUserStringList(userStringArray);
		} catch (Exception e) {
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}

}
