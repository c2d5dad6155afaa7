/*
 * Native function that returns the friend list last stored in the category, converted with
 * GreeFriendCodeValue.createData. Before any list is stored, getData yields null and that null is
 * what gets converted. Errors come back as an exception object.
 */
package net.talveren.android.categories.friendcode;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.core.value.GreeFriendCodeValue;
import net.talveren.android.util.log.GreeAneLog;

public class GreeFriendCodeGetLoadFriendsResult implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeFriendCodeGetLoadFriendsResult");
		FREObject ret;
		try {
			GreeFriendCodeContext con = (GreeFriendCodeContext) context;

			ret = GreeFriendCodeValue.createData(con.getCategory().getData());
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
