/*
 * Registers the moderated text functions for ActionScript: create, update, delete and load by IDs,
 * with result getters for create and for load. One moderated text category object is made with
 * each context and handed out through getCategory.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.moderatedtext.GreeModeratedTextCategory;
import net.talveren.android.categories.moderatedtext.GreeModeratedTextCreateText;
import net.talveren.android.categories.moderatedtext.GreeModeratedTextDeleteText;
import net.talveren.android.categories.moderatedtext.GreeModeratedTextGetCreateTextResult;
import net.talveren.android.categories.moderatedtext.GreeModeratedTextGetLoadFromIdsResult;
import net.talveren.android.categories.moderatedtext.GreeModeratedTextLoadFromIds;
import net.talveren.android.categories.moderatedtext.GreeModeratedTextUpdateText;
import net.talveren.android.util.log.GreeAneLog;

public class GreeModeratedTextContext extends FREContext {
    
    private GreeModeratedTextCategory category = new GreeModeratedTextCategory();
    
    public GreeModeratedTextCategory getCategory() {
        return this.category;
    }


    /**
     * Empty, so nothing the category holds is released on dispose.
     */
    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreeModerationContext Map function called");
        // Built anew on each call. Renaming a key breaks the ActionScript call that uses it, while
        // the classes behind the keys can be renamed freely.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("createText", new GreeModeratedTextCreateText());
        functionMap.put("updateText", new GreeModeratedTextUpdateText());
        functionMap.put("deleteText", new GreeModeratedTextDeleteText());
        functionMap.put("loadFromIds", new GreeModeratedTextLoadFromIds());
        functionMap.put("getCreateTextResult", new GreeModeratedTextGetCreateTextResult());
        // updateText and deleteText have no result getter in this map.
        functionMap.put("getLoadFromIdsResult", new GreeModeratedTextGetLoadFromIdsResult());
        return functionMap;
    }

}
