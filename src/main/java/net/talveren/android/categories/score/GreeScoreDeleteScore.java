/*
 * Native extension function that takes a leaderboard id from its first argument and asks the
 * category to delete a score there. It returns null once the request is started. The result
 * arrives as a delete-score status event, and setup failures come back as an exception object.
 */
package net.talveren.android.categories.score;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeScoreContext;
import net.talveren.android.util.log.GreeAneLog;

public class GreeScoreDeleteScore
implements FREFunction
{

	public FREObject call(FREContext context, FREObject[] args)
	{
		GreeAneLog.debug("call GreeScoreDeleteScore");
		FREObject freobject = null;
		
		try
		{
			GreeScoreContext aneContext = ( GreeScoreContext ) context;
            String id = args[0].getAsString();
			aneContext.getCategory().deleteScore(aneContext, id);
		}
		catch ( Exception e )
		{
			freobject = GreeAneException.createException(e);
		}
		
		return freobject;
	}
}
