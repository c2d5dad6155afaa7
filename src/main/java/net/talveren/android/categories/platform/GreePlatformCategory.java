package net.talveren.android.categories.platform;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.platform.listener.GreePlatformAuthorizeListener;
import net.talveren.android.categories.platform.listener.GreePlatformLogoutListener;
import net.talveren.android.categories.platform.listener.GreePlatformOnResponseCallback;
import net.talveren.android.categories.platform.listener.GreePlatformTaskEventListener;
import net.talveren.android.categories.platform.listener.GreePlatformUpdatedLocalUserListener;
import net.talveren.android.categories.platform.listener.GreePlatformUpgradeListener;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.GreePlatformSettings;
import net.talveren.asdk.api.Request;
import net.talveren.asdk.api.auth.Authorizer;
import net.talveren.asdk.api.ui.AsyncErrorDialog;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.json.JSONException;

/**
 * Android side of the platform functions. Listeners are created on first use and then reused, so
 * they keep the context from that first call.
 */
public class GreePlatformCategory extends GreeCategory{
	// Constant value.
    private static final int PLATFORM_ANDROID = 1;
    
    // SignRequest Result.
    private String SignRequestResponse = null;
    private GreePlatformOnResponseCallback onResponseCallback;
    
	// Listener class.
	private GreePlatformAuthorizeListener loginListener;
	private GreePlatformLogoutListener logoutListener;
	private GreePlatformUpgradeListener upgradeListener;
	private GreePlatformUpdatedLocalUserListener updatedLocalUserForUpgradeListener;
	private GreePlatformTaskEventListener taskEventListener;
		
	// Event Data.
	private String eventData;
    
	/*************************************/
	/* public method(extend from Android gree sdk).*/
	/*************************************/
	
	/**
	 * In order to check which platform the device runs.
	 * @return A device platform number. Android=1
	 */
	public int getDevicePlatform(){
		GreeAneLog.debug("getDevicePlatform()");
		
		// Fixed at 1, since this code only runs on Android.
		return PLATFORM_ANDROID;
	}
	
	/**
	 * A method to initialize Gree platform.
	 * @param context
	 * @param appId
	 * @param appName
	 * @param consumerKey
	 * @param consumerSecret
	 * @param options
	 */
	public void initialize(GreePlatformContext context, String appId,
						String appName, String consumerKey, String consumerSecret, 
						TreeMap<String,Object> options, boolean usePushNotification){
		GreeAneLog.debug("initialize()");
		GreeAneLog.debug("appId=[%s]", appId);
		GreeAneLog.debug("appName=[%s]", appName);
		GreeAneLog.debug("consumerKey=[%s]", consumerKey);
		GreeAneLog.debug("consumerSecret=[%s]", "********");
		
		Activity activity = context.getActivity();
		// Runs before GreePlatform.initialize, so the flag and saved credentials are in place even
		// if that call throws.
		saveAppInitInfo(activity.getApplicationContext(), appId, consumerKey, consumerSecret, true);
		
		GreePlatform.initialize(activity.getApplicationContext(), 
				appId, consumerKey, consumerSecret, options, usePushNotification);
		
		// Resource ids are set up before the resource object is handed to the platform.
		GreeAneExtension.getANEResource().initializeResourceId();
		GreePlatform.setGreeResourcesImpl(GreeAneExtension.getANEResource());
		
		// The task listener is registered only once; a later initialize keeps the first listener
		// and its context.
		if (taskEventListener == null){
			taskEventListener = new GreePlatformTaskEventListener(context);
			GreePlatform.instance().registerTaskEventListener(taskEventListener.taskEventListener);
		}
	}

	/**
	 * A method to initialize Gree platform with unencrypted consumerkey and consumersecret.
	 * @param context
	 * @param appId
	 * @param appName
	 * @param consumerKey
	 * @param consumerSecret
	 * @param options
	 */
	public void initializeWithUnencrypted(GreePlatformContext context, String appId,
			String appName, String consumerKey, String consumerSecret,
			TreeMap<String,Object> options, boolean usePushNotification){
		GreeAneLog.debug("GreePlatformInitializeWithUnencrypted()");
		GreeAneLog.debug("appId=[%s]", appId);
		GreeAneLog.debug("appName=[%s]", appName);
		GreeAneLog.debug("consumerKey=[%s]", consumerKey);
		GreeAneLog.debug("consumerSecret=[%s]", "********");
		
		Activity activity = context.getActivity();
		// Same steps as initialize, but the keys are saved with the "UnEncrypted" type.
		saveAppInitInfo(activity.getApplicationContext(), appId, consumerKey, consumerSecret, false);
		
		GreePlatform.initializeWithUnencryptedConsumerKeyAndSecret(activity.getApplicationContext(), 
				appId, consumerKey, consumerSecret, options, usePushNotification);
		
		GreeAneExtension.getANEResource().initializeResourceId();
		GreePlatform.setGreeResourcesImpl(GreeAneExtension.getANEResource());
		
		if (taskEventListener == null){
			taskEventListener = new GreePlatformTaskEventListener(context);
			GreePlatform.instance().registerTaskEventListener(taskEventListener.taskEventListener);
		}	
	}
	
	/**
	 * A method to login from the application.
	 * @param context
	 */
	public void login(GreePlatformContext context){	
		GreeAneLog.debug("login()");
		Activity activity = context.getActivity();
        
        // Reused across login, logout, directLogin and directLogout, all bound to the first
        // context passed in.
        if (loginListener == null){
        	loginListener = new GreePlatformAuthorizeListener(context);
        }
        
		Authorizer.authorize(activity, loginListener);
	}
	
	/**
	 * A method to logout from Gree platform.
	 * @param context
	 */
	public void logout(GreePlatformContext context){
		GreeAneLog.debug("logout()");
		Activity activity = context.getActivity();
		
		if (logoutListener == null){
        	logoutListener = new GreePlatformLogoutListener(context);
        }
        
        if (loginListener == null){
        	loginListener = new GreePlatformAuthorizeListener(context);
        }
		        
		// Logout also takes the authorize listener, so one must exist even if login was never
		// called here.
		Authorizer.logout(activity, logoutListener, loginListener);
	}
	
	/**
	 * A method to get GREE Platform SDK version.
	 * @return SDK version.
	 */
	public String getSdkVersion(){
		GreeAneLog.debug("getSdkVersion()");
		GreeAneLog.debug("getSdkVersion=[%s]", GreePlatform.getSdkVersion());
		
		return GreePlatform.getSdkVersion();
	}
	
	/**
	 * A method to get GREE Platform SDK Build version.
	 * @return SDK Build version.
	 */
	public String getSdkBuildVersion(){
		GreeAneLog.debug("getSdkBuildVersion()");
		GreeAneLog.debug("getSdkBuildVersion=[%s]", GreePlatform.getSdkBuild());
		
		return GreePlatform.getSdkBuild();
	}
	
	/**
	 * A method to get a token for access.
	 * @return A token.
	 */
	public String getOAuthAccessToken(){
		GreeAneLog.debug("getOAuthAccessToken()");
		// The token is masked in the log; only the returned value carries it.
		GreeAneLog.debug("getOAuthAccessToken=[%s]", "********");
		
		return Authorizer.getOAuthAccessToken();
	}
	
	/**
	 * A method to get a secret for access.
	 * @return A security key.
	 */
	public String getOAuthAccessTokenSecret(){
		GreeAneLog.debug("getOAuthAccessTokenSecret()");
		GreeAneLog.debug("getOAuthAccessTokenSecret=[%s]", "********");
		
		return Authorizer.getOAuthAccessTokenSecret();
	}
	
	/**
	 * A method to upgrade the user to the given grade.
	 * @param context
	 * @param grade
	 */
	public void upgrade(GreePlatformContext context, int grade){
		GreeAneLog.debug("upgrade()");
		Activity activity = context.getActivity();
		
		if (upgradeListener == null){
			upgradeListener = new GreePlatformUpgradeListener(context);
		}

        if (updatedLocalUserForUpgradeListener == null){
        	updatedLocalUserForUpgradeListener = new GreePlatformUpdatedLocalUserListener(context);
        }
		
		// The second listener is shared with directLogin.
		Authorizer.upgrade(activity, grade, upgradeListener, updatedLocalUserForUpgradeListener);
	}
	
	/**
	 * A method to check whether it is a state of authorization.
	 * @return Returns whether it is a state of authorization.
	 *         `true` when there is an authentication, `false` when there is no authentication.
	 */
	public boolean isAuthorized(){
		GreeAneLog.debug("isAuthorized()");
		GreeAneLog.debug("isAuthorized=[%b]", Authorizer.isAuthorized());
		
		return Authorizer.isAuthorized();
	}
	
	/**
	 * A method to check whether it is able to display notification. 
	 * @return Notification display possible state.
	 *         `true` can notify in display, `false` can not notify in display.
	 */
	public boolean getNotificationEnabled(){
		GreeAneLog.debug("getNotificationEnabled()");
		GreeAneLog.debug("getNotificationEnabled=[%b]", GreePlatformSettings.getNotificationEnabled());
		
		return GreePlatformSettings.getNotificationEnabled();
	}
	
	/**
	 * A method to set notification.
	 * @param enabled `true` can notify in display, `false` can not notify in display.
	 */
	public void setNotificationEnabled(boolean enabled){
		GreeAneLog.debug("setNotificationEnabled()");
		GreeAneLog.debug("enable=[%b]", enabled);
		
		GreePlatformSettings.setNotificationEnabled(enabled);
	}
	
	/**
	 * A method to check whether it should notify at the bottom of the screen.
	 * @return A position of indication notification.
	 *         `true` Notify at the bottom of the screen, `false` Notify at the top of the screen.
	 */
	public boolean isNotificationAtScreenBottom(){
		GreeAneLog.debug("isNotificationAtScreenBottom()");
		GreeAneLog.debug("isNotificationAtScreenBottom=[%b]", GreePlatformSettings.isNotificationsAtScreenBottom());
		
		return GreePlatformSettings.isNotificationsAtScreenBottom();
	}
	
	/**
	 * A method to set up notification display position.
	 * @param bottomOfScreen `true` Notify at the bottom of the screen, `false` Notify at the top of the screen.
	 */
	public void setNotificationAtScreenBottom(boolean bottomOfScreen){
		GreeAneLog.debug("setNotificationAtScreenBottom()");
		GreeAneLog.debug("bottom=[%b]", bottomOfScreen);
		
		GreePlatformSettings.setNotificationsAtScreenBottom(bottomOfScreen);
	}
	
	/**
	 * A method to generate signature to authorize API.
	 * @param context
	 * @param url
	 * @param method
	 * @param params
	 */
	public void signRequest(GreePlatformContext context, String url, String method, List<NameValuePair> params)
			throws JSONException, UnsupportedEncodingException {
		GreeAneLog.debug("signRequest()");
		GreeAneLog.debug("url=[%s]", url);
		GreeAneLog.debug("method=[%s]", method);
		
		// Created once; every later signRequest reports through this first callback and its
		// context.
		if (onResponseCallback == null){
			onResponseCallback = new GreePlatformOnResponseCallback(context);
        }
		
        Map<String, String> headers = null;
        boolean sync = false;
        HttpEntity entity = null;
        // With null params the request has no body. UrlEncodedFormEntity may throw
        // UnsupportedEncodingException.
        if (params != null) {
            entity = new UrlEncodedFormEntity(params, "UTF-8");
        }

        Request request = new Request();
        // sync is false, so this returns at once and the result arrives through
        // onResponseCallback.
        request.oauth(url, method, entity, headers, sync, onResponseCallback);
	}
	
	/**
	 * A method to login from the application.
	 * @param context
	 * @param grade
	 */
	public void directLogin(GreePlatformContext context, int grade){
		GreeAneLog.debug("directLogin()");
		Activity activity = context.getActivity();
		        
		if (loginListener == null){
        	loginListener = new GreePlatformAuthorizeListener(context);
        }
		
        if (updatedLocalUserForUpgradeListener == null){
        	updatedLocalUserForUpgradeListener = new GreePlatformUpdatedLocalUserListener(context);
        }
        
		Authorizer.authorize(activity, loginListener, updatedLocalUserForUpgradeListener, grade);
	}
	
	/**
	 * A method to logout from Gree platform.
	 * @param context
	 */
	public void directLogout(GreePlatformContext context){
		GreeAneLog.debug("directLogout()");
		Activity activity = context.getActivity();
		
		if (logoutListener == null){
        	logoutListener = new GreePlatformLogoutListener(context);
        }
        
        if (loginListener == null){
        	loginListener = new GreePlatformAuthorizeListener(context);
        }
        
        if (updatedLocalUserForUpgradeListener == null){
        	updatedLocalUserForUpgradeListener = new GreePlatformUpdatedLocalUserListener(context);
        }
		        
		Authorizer.directLogout(activity, logoutListener, loginListener, updatedLocalUserForUpgradeListener);
	}
	
	/**
	 * A method to geta boolean value of the behavior when received notification in the foreground.
	 * @return Notification setup state.
	 *         `true` Will notify when app is foreground, `false` Will not notify when app is foreground.
	 */
	public boolean getLocalNotificationEnabled(){
		GreeAneLog.debug("getLocalNotificationEnabled()");
		GreeAneLog.debug("getLocalNotificationEnabled=[%b]", GreePlatformSettings.getLocalNotificationEnabled());
		
		return GreePlatformSettings.getLocalNotificationEnabled();
	}
	
	/**
	 * A method to set whether the notification is displayed when app is running.
	 * @param enabled Notification setup state.
	 *        `true` Will notify when app is foreground, `false` Will not notify when app is foreground.
	 */
	public void setLocalNotificationEnabled(boolean enabled){
		GreeAneLog.debug("setLocalNotificationEnabled()");
		GreeAneLog.debug("enable=[%b]", enabled);
		
		GreePlatformSettings.setLocalNotificationEnabled(enabled);
	}
	
	/**
	 * A method to get the network state.
	 * @param context
	 * @return Network connection state.
	 *         `true` when no error dialog should be shown, `false` otherwise.
	 */
	public boolean isConnectedToInternet(GreePlatformContext context){
		GreeAneLog.debug("isConnectedToInternet()");
		GreeAneLog.debug("shouldShowErrorDialog=[%b]", AsyncErrorDialog.shouldShowErrorDialog(context.getActivity()));
		
		// Inverted: returns true only when no error dialog should be shown.
		return !AsyncErrorDialog.shouldShowErrorDialog(context.getActivity());
	}
	
	/**
	 * A method to convert a setting key to the key used by the Android SDK.
	 * @param key the setting key to convert
	 * @return Converted key.
	 */
	public String setKey(String key)
	{
		GreeAneLog.debug("setKey()");
		GreeAneLog.debug("key=[%s]", key);
		String retkey = key;
		
		if("developmentMode".equals(key)){
			retkey = "developmentMode";
		}else if("enableGrade0".equals(key)){
			retkey = "enableGrade0";
		}else if("usePushNotification".equals(key)){
			retkey = "usePushNotification";
		}else if("notificationEnabled".equals(key)){
			retkey = "notificationEnabled";
		}else if("pushNotificationSenderId".equals(key)){
			retkey = "pushNotificationSenderId";
		}else if("notificationsAtScreenBottom".equals(key)){
			retkey = "notificationsAtScreenBottom";
		}else if("enableLogging".equals(key)){
			retkey = "enableLogging";
		}else if("logLevel".equals(key)){
			retkey = "logLevel";
		}else if("allowUserOptOutOfGREE".equals(key)){
			retkey = "allowUserOptOutOfGREE";
		}
		
		return retkey;
	}
	
	/**
	 * Stores the sign request response.
	 * @param response result response to sign.
	 */
	public void setSignRequestResponse(String response){
		GreeAneLog.debug("setSignRequestResponse()");
		
		// Overwritten on each call; only the latest response is kept.
		SignRequestResponse = response;
	}
	
	/**
	 * Returns the stored sign request response.
	 * @return result response to sign.
	 */
	public String getSignRequestResponse(){
		GreeAneLog.debug("getSignRequestResponse()");
		GreeAneLog.debug("SignRequestResponse=[%s]", SignRequestResponse);
		
		return SignRequestResponse;
	}
	
	/**
	 * This method to save initialize data.
	 * @param context
	 * @param appId applicationId in the GGP.
	 * @param consumerKey the key to depend encrypted/unencrypted in the GGP.
	 * @param consumerSecret the Secret to depend encrypted/unencrypted in the GGP.
	 * @param encrypt whether the key and secret are encrypted.
	 */
	private void saveAppInitInfo(Context context, String appId, String consumerKey, String consumerSecret, boolean encrypt){
		// Sets the global flag that the SDK has been initialized, before the preferences are
		// written.
		GreeAneExtension.initializeSdk = true;
		
		// These values are read back by name, so key names must stay unchanged.
		SharedPreferences pref = context.getSharedPreferences(
				GreeAneExtension.GREE_ANE_PREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		
		ed.putString(GreeAneExtension.GREE_ANE_PREFERENCES_APPID, appId);
		ed.putString(GreeAneExtension.GREE_ANE_PREFERENCES_CONSUMERKEY, consumerKey);
		ed.putString(GreeAneExtension.GREE_ANE_PREFERENCES_CONSUMERSECRET, consumerSecret);
		ed.putString(GreeAneExtension.GREE_ANE_PREFERENCES_PACKAGE_NAME, GreeAneExtension.GREE_ANE_PREFERENCES_C2DM_PACKAGE_NAME);
		
		if (encrypt){
			ed.putString(GreeAneExtension.GREE_ANE_PREFERENCES_INIT_TYPE, GreeAneExtension.GREE_ANE_PREFERENCES_ENCRYPTED);
		}else{
			ed.putString(GreeAneExtension.GREE_ANE_PREFERENCES_INIT_TYPE, GreeAneExtension.GREE_ANE_PREFERENCES_UNENCRYPTED);
		}
		
		// commit writes synchronously, so the values are on disk before platform initialization
		// starts.
		ed.commit();
	}
	
	/**
	 * This method to get limited or not.
	 * @return Limited State. Always `false`.
	 */
	public boolean isLimited(){
		GreeAneLog.debug("isLimited()");
		GreeAneLog.debug("isLimited=[%b]", false);
		return false;
	}
	
	/**
	 * This method to get limited result state.
	 * @return LimitedState Result. Always empty.
	 */
	public String getLimitedResult(){
		GreeAneLog.debug("getLimitedResult()");
		GreeAneLog.debug("LimitedType=[%s]", "");
		return "";
	}
	
	/*************************************/
	/* Getter/Setter method. */
	/*************************************/
	/**
	 * This getter method to return eventData.
	 * @return eventData
	 */
	public String getEventData(){
		return eventData;
	}
	
	/**
	 * This setter method to set event data.
	 * @param eventData that return by event.
	 */
	public void setEventData(String eventData){
		this.eventData = eventData;
	}
}
