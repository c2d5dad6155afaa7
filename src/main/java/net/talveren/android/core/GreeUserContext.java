/*
 * Publishes the user-related functions of the native extension to ActionScript. The context owns
 * one GreeUserCategory for its whole life and returns it from getCategory. getFunctions registers
 * the two local-user getters and five load or query starters. Each starter is paired with a
 * getLoad…Result or getIs…Result name, which is registered separately at the end of the map.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.user.GreeUserCategory;
import net.talveren.android.categories.user.GreeUserGetIsIgnoringUserWithIdResult;
import net.talveren.android.categories.user.GreeUserGetLoadFriendsResult;
import net.talveren.android.categories.user.GreeUserGetLoadIgnoredUserIdsResult;
import net.talveren.android.categories.user.GreeUserGetLoadThumbnailResult;
import net.talveren.android.categories.user.GreeUserGetLoadUserWithIdResult;
import net.talveren.android.categories.user.GreeUserGetLocalUser;
import net.talveren.android.categories.user.GreeUserGetLocalUserId;
import net.talveren.android.categories.user.GreeUserIsIgnoringUserWithId;
import net.talveren.android.categories.user.GreeUserLoadFriends;
import net.talveren.android.categories.user.GreeUserLoadIgnoredUserIds;
import net.talveren.android.categories.user.GreeUserLoadThumbnail;
import net.talveren.android.categories.user.GreeUserLoadUserWithId;
import net.talveren.android.util.log.GreeAneLog;

public class GreeUserContext extends FREContext {
    /**
     * Assigned once in the constructor; getCategory always returns this same instance.
     */
    private GreeUserCategory category;

    public GreeUserContext() {
        super();
        this.category = new GreeUserCategory();
    }

    public GreeUserCategory getCategory() {
        return this.category;
    }

    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreeUserContext Map function called");
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("getLocalUser", new GreeUserGetLocalUser());
        functionMap.put("getLocalUserId", new GreeUserGetLocalUserId());

        // Five starter entries. Each one has a matching result entry in the block below, for
        // example loadFriends pairs with getLoadFriendsResult.
        functionMap.put("isIgnoringUserWithId", new GreeUserIsIgnoringUserWithId());
        functionMap.put("loadFriends", new GreeUserLoadFriends());
        functionMap.put("loadIgnoredUserIds", new GreeUserLoadIgnoredUserIds());
        functionMap.put("loadThumbnail", new GreeUserLoadThumbnail());
        functionMap.put("loadUserWithId", new GreeUserLoadUserWithId());

        // Result getters, one for each starter above. A starter added without its result name here
        // cannot have its outcome fetched through this map.
        functionMap.put("getLoadFriendsResult", new GreeUserGetLoadFriendsResult());
        functionMap.put("getLoadThumbnailResult", new GreeUserGetLoadThumbnailResult());
        functionMap.put("getLoadUserWithIdResult", new GreeUserGetLoadUserWithIdResult());
        functionMap.put("getLoadIgnoredUserIdsResult", new GreeUserGetLoadIgnoredUserIdsResult());
        functionMap.put("getIsIgnoringUserWithIdResult", new GreeUserGetIsIgnoringUserWithIdResult());

        return functionMap;
    }
}
