/*
 * Handles a leaderboard list response for one event type fixed at construction. For the
 * load-leaderboard type the list is stored on the category and a success event is dispatched. Any
 * other type hands the index and list to the category's callback, which decides what follows. A
 * failure dispatches a failure event under that same type.
 */
package net.talveren.android.categories.leaderboard.listener;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeLeaderboardContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.Leaderboard;

import org.apache.http.HeaderIterator;

public class GreeLeaderboardListener implements Leaderboard.LeaderboardListener
{
	private GreeLeaderboardContext context;
	private String eventType;

	public GreeLeaderboardListener(GreeLeaderboardContext context, String eventType)
	{
		this.context = context;
		this.eventType = eventType;
	}

	@Override
	public void onSuccess(int index, int totalListSize, Leaderboard[] leaderboardList)
	{
		GreeAneLog.debug("GreeLeaderboardListener onSuccess");
		GreeAneLog.debug("index=[%d] totalListSize=[%d]", index, totalListSize);

		// eventType must not be null, since equals is called on it here.
		if (eventType.equals(GreeAneExtension.GREE_ANE_LOAD_LEADERBOARD))
		{
			context.getCategory().setLeaderboardList(leaderboardList);
			context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_SUCCEEDED);
		}
		else
		{
			context.getCategory().callback(context, eventType, index, leaderboardList);
		}
	}

	@Override
	public void onFailure(int status, HeaderIterator headers, String response)
	{
		GreeAneLog.error("GreeLeaderboardListener onFailure");
		GreeAneLog.error("responseCode=[%d] response=[%s]", status, response);
		
		context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
	}
}
