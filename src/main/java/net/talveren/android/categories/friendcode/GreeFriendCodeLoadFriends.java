/*
 * Native function that starts loading a page of friends. It reads startIndex and count from the
 * first two integer arguments. If fewer arguments are given, the error comes back as an exception
 * object.
 */
package net.talveren.android.categories.friendcode;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeFriendCodeLoadFriends implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeFriendCodeLoadFriends");
		FREObject ret = null;
		try {
			GreeFriendCodeContext con = (GreeFriendCodeContext) context;

			int startIndex = args[0].getAsInt();
			int count = args[1].getAsInt();

			con.getCategory().loadFriends(con, startIndex, count);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
