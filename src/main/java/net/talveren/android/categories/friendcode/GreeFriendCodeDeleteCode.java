/*
 * Native function that asks the friend-code category to delete the current code. It returns null
 * once the request has been started, or an exception object if the cast or the call throws.
 */
package net.talveren.android.categories.friendcode;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeFriendCodeDeleteCode implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeFriendCodeDeleteCode");
		FREObject ret = null;
		try {
			GreeFriendCodeContext con = (GreeFriendCodeContext) context;

			con.getCategory().deleteCode(con);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
