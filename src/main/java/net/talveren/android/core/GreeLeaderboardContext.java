/*
 * Registers four leaderboard functions for ActionScript: loadLeaderboard and loadIcon, each with a
 * get...Result entry. Each context keeps one leaderboard category object, reachable through
 * getCategory.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.leaderboard.GreeLeaderboardCategory;
import net.talveren.android.categories.leaderboard.GreeLeaderboardGetLoadIconResult;
import net.talveren.android.categories.leaderboard.GreeLeaderboardGetLoadLeaderboardResult;
import net.talveren.android.categories.leaderboard.GreeLeaderboardLoadIcon;
import net.talveren.android.categories.leaderboard.GreeLeaderboardLoadLeaderboard;
import net.talveren.android.util.log.GreeAneLog;

public class GreeLeaderboardContext extends FREContext {
    
    private GreeLeaderboardCategory category = new GreeLeaderboardCategory();
    
    public GreeLeaderboardCategory getCategory() {
        return this.category;
    }

    /**
     * Empty, so disposing the context frees nothing, and the category object goes away only with
     * the context itself.
     */
    @Override
    public void dispose() {

    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreeLeaderboardContext Map function called");
        // Rebuilt with new function instances on each call. The keys are the exact names used from
        // ActionScript.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("loadLeaderboard", new GreeLeaderboardLoadLeaderboard());
        functionMap.put("loadIcon", new GreeLeaderboardLoadIcon());
        functionMap.put("getLoadLeaderboardResult", new GreeLeaderboardGetLoadLeaderboardResult());
        functionMap.put("getLoadIconResult", new GreeLeaderboardGetLoadIconResult());
        
        return functionMap;
    }

}
