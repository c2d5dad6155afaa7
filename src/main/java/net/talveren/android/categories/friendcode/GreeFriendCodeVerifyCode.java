/*
 * Native function that submits a friend code for verification. It reads the code string from the
 * first argument and forwards it to the category. Any thrown error comes back as an exception
 * object.
 */
package net.talveren.android.categories.friendcode;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeFriendCodeVerifyCode implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeFriendCodeVerifyCode");
		FREObject ret = null;
		try {
			GreeFriendCodeContext con = (GreeFriendCodeContext) context;

			String code = args[0].getAsString();

			con.getCategory().verifyCode(con, code);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}

}
