/*
 * Native function that returns the stored friend code, converted by
 * GreeFriendCodeValue.createCodeObject. It reads the same field as the load-code result, so it
 * returns whichever request stored last. A thrown error comes back as an exception object.
 */
package net.talveren.android.categories.friendcode;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.core.value.GreeFriendCodeValue;
import net.talveren.android.util.log.GreeAneLog;

public class GreeFriendCodeGetCreateCodeResult implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeFriendCodeGetCreateCodeResult");
		FREObject ret;
		try {
			GreeFriendCodeContext con = (GreeFriendCodeContext) context;

			ret = GreeFriendCodeValue.createCodeObject(con.getCategory().getCode());
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
