/*
 * Native function that starts loading the current friend code through the category. It returns
 * null once the request is started, or an exception object if it throws. The loaded code is read
 * later through the load-code result function.
 */
package net.talveren.android.categories.friendcode;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeFriendCodeLoadCode implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeFriendCodeLoadCode");
		FREObject ret = null;
		try {
			GreeFriendCodeContext con = (GreeFriendCodeContext) context;

			con.getCategory().loadCode(con);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
