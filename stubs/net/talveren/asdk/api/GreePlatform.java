// Stand-in for the platform SDK's entry class (not the maker's code): keeps what initialize is given,
// the registered task-event listeners, the resource look-up and the cookies sent with each Request.
package net.talveren.asdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GreePlatform {
	private static final String SDK_VERSION = "1.0.0-standin";
	private static final String SDK_BUILD = "standin-1";

	private static GreePlatform instance;
	private static final List<GreePlatformListener.TaskEventListener> taskEventListeners =
			new ArrayList<GreePlatformListener.TaskEventListener>();
	private static final Map<String, String> cookies = new LinkedHashMap<String, String>();
	private static GreeResourcesImpl resources;

	private final String appId;
	private final String consumerKey;
	private final String consumerSecret;

	private GreePlatform(String appId, String consumerKey, String consumerSecret) {
		this.appId = appId;
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
	}

	public static void initialize(Context context, String appId, String consumerKey, String consumerSecret,
			Map<String, Object> options, boolean usePushNotification) {
		instance = new GreePlatform(appId, consumerKey, consumerSecret);
		if (options != null) {
			GreePlatformSettings.applyOptions(options);
		}
	}

	public static void initializeWithUnencryptedConsumerKeyAndSecret(Context context, String appId,
			String consumerKey, String consumerSecret, Map<String, Object> options, boolean usePushNotification) {
		initialize(context, appId, consumerKey, consumerSecret, options, usePushNotification);
	}

	/** Null until the SDK is initialized. */
	public static GreePlatform instance() {
		return instance;
	}

	public String getAppId() {
		return appId;
	}

	public String getConsumerKey() {
		return consumerKey;
	}

	public String getConsumerSecret() {
		return consumerSecret;
	}

	public void registerTaskEventListener(GreePlatformListener.TaskEventListener listener) {
		taskEventListeners.add(listener);
	}

	/** Reports a task event to every registered listener. */
	public static void fireTaskEvent(int classType, int eventType, Map<String, Object> extras) {
		Map<String, Object> params = new HashMap<String, Object>();
		if (extras != null) {
			params.putAll(extras);
		}
		params.put(GreePlatformListener.CLASS_TYPE, classType);
		params.put(GreePlatformListener.EVENT_TYPE, eventType);
		for (GreePlatformListener.TaskEventListener listener
				: new ArrayList<GreePlatformListener.TaskEventListener>(taskEventListeners)) {
			listener.onEvent(params);
		}
	}

	public static void setGreeResourcesImpl(GreeResourcesImpl resourcesImpl) {
		resources = resourcesImpl;
	}

	public static GreeResourcesImpl getGreeResourcesImpl() {
		return resources;
	}

	public static String getSdkVersion() {
		return SDK_VERSION;
	}

	public static String getSdkBuild() {
		return SDK_BUILD;
	}

	public static void setOriginalCookie(String name, String value) {
		cookies.put(name, value);
	}

	/** The kept cookies as one Cookie header value; null when there are none. */
	static String getCookieHeader() {
		StringBuilder header = new StringBuilder();
		for (Map.Entry<String, String> cookie : cookies.entrySet()) {
			header.append(header.length() == 0 ? "" : "; ").append(cookie.getKey()).append('=').append(cookie.getValue());
		}
		return header.length() == 0 ? null : header.toString();
	}

	public static GreeUser getLocalUser() {
		return PlatformServer.getSignedInUser();
	}

	public static String getLocalUserId() {
		GreeUser user = getLocalUser();
		return user == null ? null : user.getId();
	}

	public static void updateBadgeValues(BadgeListener listener) {
		listener.onBadgeCountUpdated(PlatformServer.getNotificationTotal());
	}

	static void reset() {
		instance = null;
		taskEventListeners.clear();
		cookies.clear();
		resources = null;
	}

	public interface BadgeListener {
		void onBadgeCountUpdated(int newCount);
	}
}
