/*
 * Native function that returns the owner data last stored in the category, converted with
 * GreeFriendCodeValue.createDataObject. Before anything is stored, a null owner is passed in. Any
 * thrown error comes back as an exception object.
 */
package net.talveren.android.categories.friendcode;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.core.value.GreeFriendCodeValue;
import net.talveren.android.util.log.GreeAneLog;

public class GreeFriendCodeGetLoadOwnerResult implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeFriendCodeGetLoadOwnerResult");
		FREObject ret;
		try {
			GreeFriendCodeContext con = (GreeFriendCodeContext) context;

			ret = GreeFriendCodeValue.createDataObject(con.getCategory().getOwnerData());
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
