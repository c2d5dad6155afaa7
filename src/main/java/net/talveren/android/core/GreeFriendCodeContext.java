/*
 * Registers the friend code functions under the names ActionScript calls them by: loadCode,
 * loadFriends, loadOwner, createCode, verifyCode and deleteCode. Four of these also have getter
 * entries for their results. Each context owns one friend code category object, created with it
 * and reachable through getCategory.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.friendcode.GreeFriendCodeCategory;
import net.talveren.android.categories.friendcode.GreeFriendCodeCreateCode;
import net.talveren.android.categories.friendcode.GreeFriendCodeDeleteCode;
import net.talveren.android.categories.friendcode.GreeFriendCodeGetCreateCodeResult;
import net.talveren.android.categories.friendcode.GreeFriendCodeGetLoadCodeResult;
import net.talveren.android.categories.friendcode.GreeFriendCodeGetLoadFriendsResult;
import net.talveren.android.categories.friendcode.GreeFriendCodeGetLoadOwnerResult;
import net.talveren.android.categories.friendcode.GreeFriendCodeLoadCode;
import net.talveren.android.categories.friendcode.GreeFriendCodeLoadFriends;
import net.talveren.android.categories.friendcode.GreeFriendCodeLoadOwner;
import net.talveren.android.categories.friendcode.GreeFriendCodeVerifyCode;
import net.talveren.android.util.log.GreeAneLog;

public class GreeFriendCodeContext extends FREContext {

    /**
     * Created with the context and never replaced, and dispose does not release it.
     */
    private GreeFriendCodeCategory category = new GreeFriendCodeCategory();

    public GreeFriendCodeCategory getCategory() {
        return this.category;
    }

    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreeFriendCodeContext Map function called");
        // A new map and new function instances on each call. A key that differs from the caller's
        // name by even one character leaves that name without a function.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("loadCode", new GreeFriendCodeLoadCode());
        functionMap.put("loadFriends", new GreeFriendCodeLoadFriends());
        functionMap.put("loadOwner", new GreeFriendCodeLoadOwner());
        functionMap.put("createCode", new GreeFriendCodeCreateCode());
        functionMap.put("verifyCode", new GreeFriendCodeVerifyCode());
        functionMap.put("deleteCode", new GreeFriendCodeDeleteCode());
        // verifyCode and deleteCode have no matching get...Result entry in this map.
        functionMap.put("getLoadCodeResult", new GreeFriendCodeGetLoadCodeResult());
        functionMap.put("getLoadFriendsResult", new GreeFriendCodeGetLoadFriendsResult());
        functionMap.put("getLoadOwnerResult", new GreeFriendCodeGetLoadOwnerResult());
        functionMap.put("getCreateCodeResult", new GreeFriendCodeGetCreateCodeResult());
        return functionMap;
    }

}
