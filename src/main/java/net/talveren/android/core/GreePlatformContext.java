/*
 * Registers the platform functions that ActionScript calls by name. They cover startup and
 * shutdown, login and logout, version and SDK version queries, OAuth token getters, URL and intent
 * data handling, request signing, notification settings, orientation and connectivity checks. This
 * map is the only link between those names and their Java classes. The context also holds one
 * platform category object, reachable through getCategory.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import net.talveren.android.categories.platform.GreePlatformCategory;
import net.talveren.android.categories.platform.GreePlatformDirectLogin;
import net.talveren.android.categories.platform.GreePlatformDirectLogout;
import net.talveren.android.categories.platform.GreePlatformGetDevicePlatform;
import net.talveren.android.categories.platform.GreePlatformGetIntentData;
import net.talveren.android.categories.platform.GreePlatformGetLimitedResult;
import net.talveren.android.categories.platform.GreePlatformGetLocalNotificationEnabled;
import net.talveren.android.categories.platform.GreePlatformGetNotificationEnabled;
import net.talveren.android.categories.platform.GreePlatformGetOAuthAccessToken;
import net.talveren.android.categories.platform.GreePlatformGetOAuthAccessTokenSecret;
import net.talveren.android.categories.platform.GreePlatformGetSdkBuildVersion;
import net.talveren.android.categories.platform.GreePlatformGetSdkVersion;
import net.talveren.android.categories.platform.GreePlatformGetSignRequestResult;
import net.talveren.android.categories.platform.GreePlatformGetTaskEventResult;
import net.talveren.android.categories.platform.GreePlatformGetVersion;
import net.talveren.android.categories.platform.GreePlatformHandleOpenURL;
import net.talveren.android.categories.platform.GreePlatformInitialize;
import net.talveren.android.categories.platform.GreePlatformInitializeWithUnencrypted;
import net.talveren.android.categories.platform.GreePlatformIsAuthorized;
import net.talveren.android.categories.platform.GreePlatformIsConnectedToInternet;
import net.talveren.android.categories.platform.GreePlatformIsLimited;
import net.talveren.android.categories.platform.GreePlatformIsNotificationAtScreenBottom;
import net.talveren.android.categories.platform.GreePlatformLogin;
import net.talveren.android.categories.platform.GreePlatformLogout;
import net.talveren.android.categories.platform.GreePlatformSetLocalNotificationEnabled;
import net.talveren.android.categories.platform.GreePlatformSetNotificationAtScreenBottom;
import net.talveren.android.categories.platform.GreePlatformSetNotificationEnabled;
import net.talveren.android.categories.platform.GreePlatformSetOrientation;
import net.talveren.android.categories.platform.GreePlatformShouldPresentAuthorizationView;
import net.talveren.android.categories.platform.GreePlatformShutdown;
import net.talveren.android.categories.platform.GreePlatformSignRequest;
import net.talveren.android.categories.platform.GreePlatformUpgrade;
import net.talveren.android.util.log.GreeAneLog;

public class GreePlatformContext extends FREContext {

    /**
     * Created once per context and never replaced. Because dispose is empty, it lives until the
     * context object itself is dropped.
     */
    private GreePlatformCategory category = new GreePlatformCategory();
    
    public GreePlatformCategory getCategory() {
        return this.category;
    }

    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        GreeAneLog.debug("GreePlatformContext Map function called");
        // A new map with new function instances on each call, so no function instance is shared
        // between calls of getFunctions.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("getDevicePlatform", new GreePlatformGetDevicePlatform());
        // initialize and the unencrypted variant below are two separate keys, each bound to its
        // own class.
        functionMap.put("initialize", new GreePlatformInitialize());
        // The key is matched letter for letter against the caller's string. It must stay exactly
        // as written, even though it is spelled differently from the class it maps to.
        functionMap.put("initializeWithUnecryptedConsumerKeyAndSecret", new GreePlatformInitializeWithUnencrypted());
        functionMap.put("shutdown", new GreePlatformShutdown());
        functionMap.put("login", new GreePlatformLogin());
        functionMap.put("logout", new GreePlatformLogout());
        functionMap.put("getSdkVersion", new GreePlatformGetSdkVersion());
        functionMap.put("getSdkBuildVersion", new GreePlatformGetSdkBuildVersion());
        functionMap.put("getOAuthAccessToken", new GreePlatformGetOAuthAccessToken());
        functionMap.put("getOAuthAccessTokenSecret", new GreePlatformGetOAuthAccessTokenSecret());
        functionMap.put("handleOpenURL", new GreePlatformHandleOpenURL());
        functionMap.put("upgrade", new GreePlatformUpgrade());
        functionMap.put("isAuthorized", new GreePlatformIsAuthorized());
        functionMap.put("getNotificationEnabled", new GreePlatformGetNotificationEnabled());
        functionMap.put("setNotificationEnabled", new GreePlatformSetNotificationEnabled());
        functionMap.put("isNotificationAtScreenBottom", new GreePlatformIsNotificationAtScreenBottom());
        functionMap.put("setNotificationAtScreenBottom", new GreePlatformSetNotificationAtScreenBottom());
        functionMap.put("getIntentData", new GreePlatformGetIntentData());
        functionMap.put("getVersion", new GreePlatformGetVersion());
        // signRequest and getSignRequestResult are registered as a pair, as are isLimited and
        // getLimitedResult. getTaskEventResult has no matching starter in this map.
        functionMap.put("signRequest", new GreePlatformSignRequest());
        functionMap.put("getSignRequestResult", new GreePlatformGetSignRequestResult());
        functionMap.put("setOrientation", new GreePlatformSetOrientation());
        functionMap.put("isLimited", new GreePlatformIsLimited());
        // directLogin and directLogout sit beside login and logout as separate keys, each bound to
        // its own class.
        functionMap.put("directLogin", new GreePlatformDirectLogin());
        functionMap.put("directLogout", new GreePlatformDirectLogout());
        functionMap.put("shouldPresentAuthorizationView", new GreePlatformShouldPresentAuthorizationView());
        // This local notification getter/setter pair is separate from the getNotificationEnabled
        // and setNotificationEnabled pair above.
        functionMap.put("getLocalNotificationEnabled", new GreePlatformGetLocalNotificationEnabled());
        functionMap.put("setLocalNotificationEnabled", new GreePlatformSetLocalNotificationEnabled());
        functionMap.put("isConnectedToInternet", new GreePlatformIsConnectedToInternet());
        functionMap.put("getLimitedResult", new GreePlatformGetLimitedResult());
        functionMap.put("getTaskEventResult", new GreePlatformGetTaskEventResult());
        // Thirty-one keys in all. Adding a function means adding both its class import and a put
        // here.
        return functionMap;

    }

}
