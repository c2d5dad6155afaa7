/*
 * Reads a start index and a count from the first two arguments, starts a leaderboard page load,
 * and returns null straight away. The page is delivered later by status event, while a missing
 * argument, a bad cast or any other exception is returned as an exception object.
 */
package net.talveren.android.categories.leaderboard;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeLeaderboardContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeLeaderboardLoadLeaderboard implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreeLeaderboardLoadLeaderboard");

		FREObject ret = null;

		try {
			GreeLeaderboardContext context = (GreeLeaderboardContext) freContext;
			int startIndex = args[0].getAsInt();
			int count = args[1].getAsInt();
			context.getCategory().loadLeaderboard(context, startIndex, count);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;
	}
}
