/*
 * Relays the outcome of a leaderboard icon download to the leaderboard context: on success it
 * stores the bitmap on the category, and in both cases it dispatches a success or failure status
 * event under the load-leaderboard-icon event type.
 */
package net.talveren.android.categories.leaderboard.listener;

import android.graphics.Bitmap;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeLeaderboardContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.IconDownloadListener;

import org.apache.http.HeaderIterator;

public class GreeLeaderboardIconDownloadListener implements IconDownloadListener
{
	private GreeLeaderboardContext context;
	
	public GreeLeaderboardIconDownloadListener(GreeLeaderboardContext context)
	{
		this.context = context;
	}

	@Override
	public void onSuccess(Bitmap icon)
	{
		GreeAneLog.debug("GreeLeaderboardIconDownloadListener onSuccess");
		
		// The icon is stored before the event is dispatched, so anything reading it back from the
		// category after the success event finds it set.
		context.getCategory().setLeaderboardIcon(icon);

		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_LEADERBOARD_ICON, GreeAneExtension.PROCESS_SUCCEEDED);
	}

	@Override
	public void onFailure(int status, HeaderIterator headers, String response)
	{
		GreeAneLog.error("GreeLeaderboardIconDownloadListener onFailure");
		GreeAneLog.error("responseCode=[%d] response=[%s]", status, response);
		
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_LOAD_LEADERBOARD_ICON, GreeAneExtension.PROCESS_FAILED);
	}
}
