/*
 * Registers the score functions of an AIR native extension context. The context creates one
 * GreeScoreCategory when it is built, and getCategory hands out that same instance. getFunctions
 * gives the runtime a name-to-handler map, so ActionScript can call createScore, loadScore and
 * deleteScore. It can also call the two getLoad…Result names, which pair with loadScore.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.score.GreeScoreCategory;
import net.talveren.android.categories.score.GreeScoreCreateScore;
import net.talveren.android.categories.score.GreeScoreDeleteScore;
import net.talveren.android.categories.score.GreeScoreGetLoadScoreListResult;
import net.talveren.android.categories.score.GreeScoreGetLoadScoreResult;
import net.talveren.android.categories.score.GreeScoreLoadScore;
import net.talveren.android.util.log.GreeAneLog;

public class GreeScoreContext extends FREContext {
    /**
     * Set only in the constructor and never reassigned, so every getCategory call returns the same
     * object for the life of this context.
     */
    private GreeScoreCategory category;

    public GreeScoreContext() {
        super();
        this.category = new GreeScoreCategory();
    }

    public GreeScoreCategory getCategory() {
        return this.category;
    }

    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreeScoreContext Map function called");
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("createScore", new GreeScoreCreateScore());
        functionMap.put("loadScore", new GreeScoreLoadScore());
        functionMap.put("deleteScore", new GreeScoreDeleteScore());
        functionMap.put("getLoadScoreResult", new GreeScoreGetLoadScoreResult());
        functionMap.put("getLoadScoreListResult", new GreeScoreGetLoadScoreListResult());

        return functionMap;
    }
}
