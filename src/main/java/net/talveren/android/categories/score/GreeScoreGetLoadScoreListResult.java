/*
 * Native extension function that converts the score array stored on the category into an object
 * for the caller through GreeScoreValue.createScore. The array is paired with the leaderboard id
 * from the last loadScore call. Call it after the load completes; before then, the list is
 * whatever was stored earlier. Errors return an exception object.
 */
package net.talveren.android.categories.score;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeScoreContext;
import net.talveren.android.core.value.GreeScoreValue;
import net.talveren.android.util.log.GreeAneLog;

public class GreeScoreGetLoadScoreListResult
implements FREFunction
{

	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeScoreGetLoadScoreListResult");
		FREObject freobject;

        try {
			GreeScoreContext aneContext = ( GreeScoreContext ) context;
            String id = aneContext.getCategory().getLeaderboardId();
            freobject = GreeScoreValue.createScore(aneContext.getCategory().getScoreList(), id);
		} catch ( Exception e ) {
			freobject = GreeAneException.createException(e);
		}
		
		return freobject;
	}
}
