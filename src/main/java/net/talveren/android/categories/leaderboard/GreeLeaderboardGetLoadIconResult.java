/*
 * Returns the icon last stored on the leaderboard category, converted to a bitmap object for the
 * caller. Any exception, including a failed cast of the context, is returned as an exception
 * object rather than thrown.
 */
package net.talveren.android.categories.leaderboard;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneImage;
import net.talveren.android.core.GreeLeaderboardContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeLeaderboardGetLoadIconResult implements FREFunction {

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		GreeAneLog.debug("call GreeLeaderboardGetLoadIconResult");
		FREObject ret;
		try {
			GreeLeaderboardContext context = (GreeLeaderboardContext) freContext;
			ret = GreeAneImage.createObjectBitmap(context.getCategory().getLeaderboardIcon());
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}
		return ret;
	}
}
