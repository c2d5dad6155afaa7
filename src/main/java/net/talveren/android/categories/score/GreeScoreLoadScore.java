/*
 * Native extension function that reads five arguments in order: leaderboard id, score selector,
 * time period, start index and maximum count. It then starts an asynchronous score load on the
 * category. Results are fetched later through the load-score result functions. A missing or
 * mistyped argument throws and comes back as an exception object.
 */
package net.talveren.android.categories.score;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeScoreContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeScoreLoadScore
implements FREFunction
{

	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeScoreLoadScore");
		FREObject freobject = null;
		
		try
		{
			GreeScoreContext aneContext = ( GreeScoreContext ) context;
            String id = args[0].getAsString();
            int scoreSelector = args[1].getAsInt();
            int timePeriod = args[2].getAsInt();
            int startIndex = args[3].getAsInt();
            int maxCount = args[4].getAsInt();
			aneContext.getCategory().loadScore(aneContext, id, scoreSelector, timePeriod, startIndex, maxCount);
		}
		catch ( Exception e )
		{
			freobject = GreeAneException.createException(e);
		}
		
		return freobject;
	}
}
