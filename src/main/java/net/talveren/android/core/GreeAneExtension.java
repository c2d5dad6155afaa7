/*
 * Entry point of the AIR native extension. createContext turns a context id into one of thirteen
 * category contexts and hands each one to a lazily created GreeAneResource singleton. The class
 * also holds string constants shared across the extension: event names and outcome codes
 * dispatched back to ActionScript, ActionScript value class names, shared-preference and
 * configuration keys, and dialog keys. It also holds the static initializeSdk flag that
 * GreeAneConnectionChangeReceiver checks before forwarding broadcasts.
 */
package net.talveren.android.core;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import net.talveren.android.util.log.GreeAneLog;

public class GreeAneExtension implements FREExtension {
	/***********************************************************************
	 * 
	 * Constant
	 * 
	 ***********************************************************************/
	//ANE Mediate Value
	public static final String VERSION = "3.3.1 Rev 2";
	public static final boolean IS_LIMITED = false;
	public static final String LIMITED_TYPE = "";
	public static final String MIDDLEWARENAME = "AIR";

	/**
	 * Outcome codes sent as the second argument of dispatchStatusEventAsync, paired with an event
	 * name such as EVENT_LOAD_FRIENDS. They are strings, not numbers, so any comparison must use
	 * the exact text.
	 */
	public static final String PROCESS_FAILED = "0x0000";
	public static final String PROCESS_SUCCEEDED = "0x0001";
	public static final String PROCESS_CANCELED = "0x0002";
	public static final String PROCESS_OPENED = "0x1000";
	public static final String PROCESS_CLOSED = "0x1001";
	public static final String NOTIFICATION_RECEIVED = "0x2000";
	
	//ANE Function Name
	public static final String GREE_ANE_EVENT_TASK = "EVENT_TASK";
	/**
	 * Event names, each sent as the first argument of a status dispatch to say which request
	 * finished. The user listeners send the same event string for both success and failure and
	 * vary only the outcome code.
	 */
	public static final String GREE_ANE_LOGIN = "EVENT_LOGIN";
	public static final String GREE_ANE_LOGOUT = "EVENT_LOGOUT";
	public static final String GREE_ANE_UPGRADE_USER = "EVENT_UPGRADE_USER";
	/**
	 * EVENT_LOAD_USER is the one event for which GreeUserLoadUserListener dispatches a success
	 * status itself.
	 */
	public static final String GREE_ANE_LOAD_USER = "EVENT_LOAD_USER";
	public static final String GREE_ANE_LOAD_OWNER = "EVENT_LOAD_OWNER";
	public static final String GREE_ANE_LOAD_FRIENDS = "EVENT_LOAD_FRIENDS";
	public static final String GREE_ANE_IS_IGNORING_USER = "EVENT_IS_IGNORING_USER";
	public static final String GREE_ANE_LOAD_IGNORED_USERS = "EVENT_LOAD_IGNORED_USERS";
	public static final String GREE_ANE_LOAD_USERS_THUMBNAIL = "EVENT_LOAD_USERS_THUMBNAIL";
	public static final String GREE_ANE_LOAD_LEADERBOARD = "EVENT_LOAD_LEADERBOARD";
	public static final String GREE_ANE_CREATE_SCORE = "EVENT_CREATE_SCORE";
	public static final String GREE_ANE_LOAD_SCORE = "EVENT_LOAD_SCORE";
	public static final String GREE_ANE_DELETE_SCORE = "EVENT_DELETE_SCORE";
	public static final String GREE_ANE_LOAD_ACHIVEMENT = "EVENT_LOAD_ACHIEVEMENT";
	public static final String GREE_ANE_LOAD_ACHIVEMENT_ICON = "EVENT_LOAD_ACHIEVEMENT_ICON";
	public static final String GREE_ANE_UNLOCK_ACHIEVEMENT = "EVENT_UNLOCK_ACHIEVEMENT";
	public static final String GREE_ANE_LOCK_ACHIEVEMENT = "EVENT_LOCK_ACHIEVEMENT";
	public static final String GREE_ANE_SHOW_DEPOSIT = "EVENT_SHOW_DEPOSIT";
	public static final String GREE_ANE_SHOW_DEPOSIT_HISTORY = "EVENT_SHOW_DEPOSIT_HISTORY";
	public static final String GREE_ANE_VERIFY_PAYMENT = "EVENT_VERIFY_PAYMENT";
	public static final String GREE_ANE_SHOW_PAYMENT = "EVENT_SHOW_PAYMENT";
	public static final String GREE_ANE_LOAD_FRIEND_CODE = "EVENT_LOAD_FRIEND_CODE";
	public static final String GREE_ANE_LOAD_FRIEND_IDS = "EVENT_LOAD_FRIEND_IDS";
	public static final String GREE_ANE_CREATE_FRIEND_CODE = "EVENT_CREATE_FRIEND_CODE";
	public static final String GREE_ANE_DELETE_FRIEND_CODE = "EVENT_DELETE_FRIEND_CODE";
	public static final String GREE_ANE_VERIFY_FRIEND_CODE = "EVENT_VERIFY_FRIEND_CODE";
	public static final String GREE_ANE_LOCAL_NOTIFICATION = "EVENT_LOCAL_NOTIFICATION";
	public static final String GREE_ANE_PUSH_NOTIFICATION = "EVENT_PUSH_NOTIFICATION";

	public static final String GREE_ANE_CREATE_MODERATION_TEXT = "EVENT_CREATE_MODERATED_TEXT";
	public static final String GREE_ANE_LOAD_MODERATION_TEXT = "EVENT_LOAD_MODERATED_TEXT";
	public static final String GREE_ANE_UPDATE_MODERATION_TEXT = "EVENT_UPDATE_MODERATED_TEXT";
	public static final String GREE_ANE_DELETE_MODERATION_TEXT = "EVENT_DELETE_MODERATED_TEXT";

	public static final String GREE_ANE_LOAD_LEADERBOARD_ICON = "EVENT_LOAD_LEADERBOARD_ICON";

	public static final String GREE_ANE_SIGN_REQUEST = "EVENT_SIGN_REQUEST";

	public static final String GREE_ANE_SHOW_SHARE = "EVENT_SHOW_SHARE";
	public static final String GREE_ANE_SHOW_REQUEST = "EVENT_SHOW_REQUEST";
	public static final String GREE_ANE_SHOW_INVITE = "EVENT_SHOW_INVITE";

	public static final String GREE_ANE_HANDLE_OPENURL = "EVENT_HANDLE_OPENURL";

	public static final String GREE_ANE_GET_BADGE_COUNT = "EVENT_GET_BADGE_COUNT";
	
	//GreeAneError Code
	public static final String GREE_ANE_CORE_PLATFORM_EXCEPTION = "net.talveren.ane.GreePlatformException";
	
	//GreeAneValueObject
	public static final String GREE_ANE_VALUE_PLATFORM = "net.talveren.ane.value.GreeTaskEventValue";
	/**
	 * Fully qualified ActionScript class names, in the same form that GreeAneException passes to
	 * FREObject.newObject.
	 */
	public static final String GREE_ANE_VALUE_USER = "net.talveren.ane.value.GreeUserValue";
	public static final String GREE_ANE_VALUE_LEADERBOARD = "net.talveren.ane.value.GreeLeaderboardValue";
	public static final String GREE_ANE_VALUE_SCORE = "net.talveren.ane.value.GreeScoreValue";
	public static final String GREE_ANE_VALUE_ACHIVEMENT = "net.talveren.ane.value.GreeAchievementValue";
	public static final String GREE_ANE_VALUE_FRIENDCODE = "net.talveren.ane.value.GreeFriendCodeValue";
	public static final String GREE_ANE_VALUE_MODERATEDTEXT = "net.talveren.ane.value.GreeModeratedTextValue";

	//Local version event name
	public static final String TASK_EVENT_DASHBOARD_OPEN = "TASK_EVENT_DASHBOARD_OPEN";
	/**
	 * Task event names for open, close and cancel transitions of boards and dialogs. Unlike the
	 * EVENT_ names, each of these values equals its constant name.
	 */
	public static final String TASK_EVENT_DASHBOARD_CLOSE = "TASK_EVENT_DASHBOARD_CLOSE";
	public static final String TASK_EVENT_NOTIFICATION_BOARD_OPEN = "TASK_EVENT_NOTIFICATION_BOARD_OPEN";
	public static final String TASK_EVENT_NOTIFICATION_BOARD_CLOSE = "TASK_EVENT_NOTIFICATION_BOARD_CLOSE";
	public static final String TASK_EVENT_AUTHORIZE_DIALOG_LOGIN = "TASK_EVENT_AUTHORIZE_DIALOG_LOGIN";
	public static final String TASK_EVENT_AUTHORIZE_DIALOG_LOGOUT = "TASK_EVENT_AUTHORIZE_DIALOG_LOGOUT";
	public static final String TASK_EVENT_AUTHORIZE_DIALOG_CLOSE = "TASK_EVENT_AUTHORIZE_DIALOG_CLOSE";
	public static final String TASK_EVENT_AUTHORIZE_DIALOG_OPEN = "TASK_EVENT_AUTHORIZE_DIALOG_OPEN";
	public static final String TASK_EVENT_AUTHORIZE_DIALOG_CANCEL = "TASK_EVENT_AUTHORIZE_DIALOG_CANCEL";
	public static final String TASK_EVENT_SHARE_DIALOG_OPEN = "TASK_EVENT_SHARE_DIALOG_OPEN";
	public static final String TASK_EVENT_SHARE_DIALOG_CLOSE = "TASK_EVENT_SHARE_DIALOG_CLOSE";
	public static final String TASK_EVENT_SHARE_DIALOG_CANCEL = "TASK_EVENT_SHARE_DIALOG_CANCEL";
	public static final String TASK_EVENT_INVITE_DIALOG_OPEN = "TASK_EVENT_INVITE_DIALOG_OPEN";
	public static final String TASK_EVENT_INVITE_DIALOG_CLOSE = "TASK_EVENT_INVITE_DIALOG_CLOSE";
	public static final String TASK_EVENT_INVITE_DIALOG_CANCEL = "TASK_EVENT_INVITE_DIALOG_CANCEL";
	public static final String TASK_EVENT_PAYMENT_DIALOG_OPEN = "TASK_EVENT_PAYMENT_DIALOG_OPEN";
	public static final String TASK_EVENT_PAYMENT_DIALOG_CLOSE = "TASK_EVENT_PAYMENT_DIALOG_CLOSE";
	public static final String TASK_EVENT_PAYMENT_DIALOG_CANCEL = "TASK_EVENT_PAYMENT_DIALOG_CANCEL";
	public static final String TASK_EVENT_REQUEST_DIALOG_OPEN = "TASK_EVENT_REQUEST_DIALOG_OPEN";
	public static final String TASK_EVENT_REQUEST_DIALOG_CLOSE = "TASK_EVENT_REQUEST_DIALOG_CLOSE";
	public static final String TASK_EVENT_REQUEST_DIALOG_CANCEL = "TASK_EVENT_REQUEST_DIALOG_CANCEL";
	
	//for Shared Preferences
	public static final String GREE_ANE_PREFERENCES = "GGP_C2DM";
	/**
	 * A Java package name kept as a plain string value rather than a class reference, so renaming
	 * the package does not update it.
	 */
	public static final String GREE_ANE_PREFERENCES_C2DM_PACKAGE_NAME = "net.talveren.android.categories.pushnotification";
	
	/**
	 * These are exact-case strings, with UnEncrypted written with a capital E, so comparisons
	 * against them must match that case.
	 */
	public static final String GREE_ANE_PREFERENCES_ENCRYPTED = "Encrypted";
	public static final String GREE_ANE_PREFERENCES_UNENCRYPTED = "UnEncrypted";
	
	/**
	 * These are key names, not values: each string names an entry, and the values themselves live
	 * in shared preferences.
	 */
	public static final String GREE_ANE_PREFERENCES_APPID = "appId";
	public static final String GREE_ANE_PREFERENCES_PACKAGE_NAME = "pkgname";
	public static final String GREE_ANE_PREFERENCES_CONSUMERKEY = "consumerKey";
	public static final String GREE_ANE_PREFERENCES_CONSUMERSECRET = "consumerSecret";
	public static final String GREE_ANE_PREFERENCES_INIT_TYPE = "initType";

	/**
	 * Created lazily by getANEResource and kept in a static field, so one resource is shared by
	 * every context this class creates.
	 */
	private static GreeAneResource aneResource = null;
	
	public static GreeAneResource getANEResource() {
		// The first call creates the resource, and later calls return that same instance.
		if(null == aneResource) {
			GreeAneLog.debug("create aneResource.");
			aneResource = new GreeAneResource();
		}
		return aneResource;
	}
	
	/**
	 * Names of configuration entries; each value is the key text that gets looked up, for example
	 * GREE_ANE_LOG_LEVEL is logLevel.
	 */
	public static final String GREE_ANE_LOG_LEVEL = "logLevel";
	public static final String GREE_ANE_ENABLE_LOGGING = "enableLogging";
	public static final String GREE_ANE_ENABLE_GRADE_0 = "enableGrade0";
	public static final String GREE_ANE_DEVELOPMENT_MODE = "developmentMode";
	public static final String GREE_ANE_NOTIFICATIONS_AT_SCREEN_BOTTOM = "notificationsAtScreenBottom";
	public static final String GREE_ANE_USE_PUSH_NOTIFICATION = "usePushNotification";
	public static final String GREE_ANE_PUSH_NOTIFICATION_SENDER_ID = "pushNotificationSenderId";
	public static final String GREE_ANE_ALLOW_USER_OPT_OUT_OF_GREE = "allowUserOptOutOfGREE";

	//LocalNotification
	public static final String GREE_ANE_NOTIFICATION_ID = "notifyId";
	public static final String GREE_ANE_NOTIFICATION_INTERVAL = "interval";
	public static final String GREE_ANE_NOTIFICATION_ENABLED = "notificationEnabled";
	
	//for DialogSchema
	public static final String GREE_ANE_DIALOG_MESSAGE = "message";
	/**
	 * Dialog parameter keys, written in lower case with underscores (for example to_user_id and
	 * image_urls), unlike the camelCase configuration keys.
	 */
	public static final String GREE_ANE_DIALOG_BODY = "body";
	public static final String GREE_ANE_DIALOG_CALLBACKURL = "callbackurl";
	public static final String GREE_ANE_DIALOG_IMAGE = "image";
	public static final String GREE_ANE_DIALOG_IMAGE_URLS = "image_urls";
	public static final String GREE_ANE_DIALOG_TO_USER_ID = "to_user_id";
	
	/**
	 * Starts false and is not set anywhere in this class. GreeAneConnectionChangeReceiver forwards
	 * broadcasts only while it is true.
	 */
	public static boolean initializeSdk = false;
	
	@Override
	public FREContext createContext(String cntxId) {
		// Stays null for an unrecognised id, and that null is still passed to setFREContext and
		// returned to the runtime.
		FREContext contx = null;
		
		// Ids are matched case-sensitively with equals, so "user" does not select the User
		// context, and a null id throws NullPointerException here.
		if(cntxId.equals("Achievement")){
			contx = new GreeAchievementContext();
		}else if(cntxId.equals("Device")){
			contx = new GreeDeviceContext();
		}else if(cntxId.equals("FriendCode")){
			contx = new GreeFriendCodeContext();
		}else if(cntxId.equals("Leaderboard")){
			contx = new GreeLeaderboardContext();
		}else if(cntxId.equals("LocalNotification")){
			contx = new GreeLocalNotificationContext();
		}else if(cntxId.equals("ModeratedText")){
			contx = new GreeModeratedTextContext();
		}else if(cntxId.equals("Payment")){
			contx = new GreePaymentContext();
		}else if(cntxId.equals("Platform")){
			contx = new GreePlatformContext();
		}else if(cntxId.equals("PushNotification")){
			contx = new GreePushNotificationContext();
		}else if(cntxId.equals("Score")){
			contx = new GreeScoreContext();
		}else if(cntxId.equals("UI")){
			contx = new GreeUIContext();
		}else if(cntxId.equals("User")){
			contx = new GreeUserContext();
		}else if(cntxId.equals("DebugLog")) {
			contx = new GreeAneLogContext();
		}
		
		// This runs for every created context, passing each one in turn, so if Achievement and
		// then User are created, User is the last one handed over.
		getANEResource().setFREContext(contx);
		return contx;
	}

	/**
	 * This method is empty, so neither the resource singleton nor initializeSdk is reset here.
	 */
	@Override
	public void dispose() {
	}

	/**
	 * This method is empty: no setup happens here, and contexts are built only in createContext.
	 */
	@Override
	public void initialize() {
	}
}
