/*
 * Returns the leaderboards that the last completed load stored on the category, converted into an
 * object for the caller. Any exception raised during the cast or the conversion comes back as an
 * exception object instead of being thrown.
 */
package net.talveren.android.categories.leaderboard;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeLeaderboardContext;
import net.talveren.android.core.value.GreeLeaderboardValue;
import net.talveren.android.util.log.GreeAneLog;

public class GreeLeaderboardGetLoadLeaderboardResult implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreeLeaderboardGetLoadLeaderboardResult");
		FREObject ret;
		try {
			GreeLeaderboardContext context = (GreeLeaderboardContext) freContext;
			ret = GreeLeaderboardValue.createLeaderboard(context.getCategory().getLeaderboardList());
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
