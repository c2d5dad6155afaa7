/*
 * Native function that asks for a new friend code. It reads an expiry-time string from the first
 * argument, passes it to the category's createCode, and returns null on success or an exception
 * object built from any thrown error.
 */
package net.talveren.android.categories.friendcode;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeFriendCodeCreateCode implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeFriendCodeCreateCode");
		FREObject ret = null;
		try {
			GreeFriendCodeContext con = (GreeFriendCodeContext) context;

			String expireTime = args[0].getAsString();

			con.getCategory().createCode(con, expireTime);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}

}
