/*
 * Starts an asynchronous icon load for the leaderboard id given as the first argument and returns
 * null at once. The outcome arrives later as a status event; a missing argument or any other
 * failure to start the request is returned as an exception object.
 */
package net.talveren.android.categories.leaderboard;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeLeaderboardContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeLeaderboardLoadIcon implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreeLeaderboardLoadIcon");

		FREObject ret = null;

		try {
			GreeLeaderboardContext context = (GreeLeaderboardContext) freContext;
			String id = args[0].getAsString();
			context.getCategory().loadIcon(context, id);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;
	}
}
