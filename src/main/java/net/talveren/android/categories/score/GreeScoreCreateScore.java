/*
 * Native extension function that reads a leaderboard id and a score from its arguments and starts
 * the asynchronous create on the context's category. The outcome arrives later as a create-score
 * status event.
 */
package net.talveren.android.categories.score;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeScoreContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeScoreCreateScore
implements FREFunction
{

	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeScoreCreateScore");
		FREObject freobject = null;
		
		try
		{
			GreeScoreContext aneContext = ( GreeScoreContext ) context;
            String id = args[0].getAsString();
            // The score arrives as a string and is parsed to long, so the full long range is
            // accepted. A non-numeric string throws NumberFormatException, which is returned as an
            // exception object.
            long score = Long.parseLong(args[1].getAsString());
			aneContext.getCategory().createScore(aneContext, id, score);
		}
		catch ( Exception e )
		{
			freobject = GreeAneException.createException(e);
		}
		
		return freobject;
	}
}
