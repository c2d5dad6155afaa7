/*
 * Native function that returns the stored friend code through
 * GreeFriendCodeValue.createCodeObject. Because create-code results land in the same field, it may
 * return a newly created code rather than a loaded one. Errors come back as exception objects.
 */
package net.talveren.android.categories.friendcode;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.core.value.GreeFriendCodeValue;
import net.talveren.android.util.log.GreeAneLog;

public class GreeFriendCodeGetLoadCodeResult implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeFriendCodeGetLoadCodeResult");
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
