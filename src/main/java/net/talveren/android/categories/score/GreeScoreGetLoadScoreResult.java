/*
 * Native extension function that returns only the first stored score, labeled with the last loaded
 * leaderboard id, through GreeScoreValue.createScoreObject. If no array was stored or the array is
 * empty, the resulting exception is caught and returned as an exception object.
 */
package net.talveren.android.categories.score;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeScoreContext;
import net.talveren.android.core.value.GreeScoreValue;
import net.talveren.android.util.log.GreeAneLog;

public class GreeScoreGetLoadScoreResult
implements FREFunction
{

	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeScoreGetLoadScoreResult");
		FREObject freobject;
		
		try {
			GreeScoreContext aneContext = ( GreeScoreContext ) context;
            String id = aneContext.getCategory().getLeaderboardId();
            freobject = GreeScoreValue.createScoreObject(aneContext.getCategory().getScore(), id);
		} catch ( Exception e ) {
			freobject = GreeAneException.createException(e);
		}
		
		return freobject;
	}
}
