package net.talveren.android.categories.user;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Bridge class for {@link GreeUserCategory#isIgnoringUserWithId()}.
 * 
 */
public class GreeUserGetIsIgnoringUserWithIdResult implements FREFunction {
	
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
		GreeAneLog.debug("call GreeUserGetIsIgnoringUserWithIdResult");
		FREObject returnValue = null;
		try {
			GreeUserContext ctx = (GreeUserContext) context;
			// This is null if no check was ever started; booleanValue then throws, and the caught
			// exception is returned. It reads false until the asynchronous check has found the
			// user.
			Boolean isIgnoringUserResult = ctx.getCategory().isIgnoringUserWithId();
			returnValue = FREObject.newObject(isIgnoringUserResult.booleanValue());
		} catch (Exception e) {
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}

}
