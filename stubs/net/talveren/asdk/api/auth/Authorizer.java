// Stand-in for the platform's sign-in service (not the maker's code): signs in the device's user of
// PlatformServer with a fresh access token and secret, signs out, and raises a user's grade. It reports
// the login (class 0, event 6) and logout (class 0, event 7) task events.
package net.talveren.asdk.api.auth;

import android.app.Activity;

import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.GreeUser;
import net.talveren.asdk.api.PlatformServer;

public class Authorizer {
	private static final int CLASS_AUTHORIZER = 0;
	private static final int EVENT_LOGIN = 6;
	private static final int EVENT_LOGOUT = 7;

	public static void authorize(Activity activity, AuthorizeListener listener) {
		GreeUser user = PlatformServer.getDeviceUser();
		if (user == null) {
			listener.onError();
			return;
		}
		PlatformServer.signIn(user);
		GreePlatform.fireTaskEvent(CLASS_AUTHORIZER, EVENT_LOGIN, null);
		listener.onAuthorized();
	}

	public static void authorize(Activity activity, AuthorizeListener listener,
			UpdatedLocalUserListener updatedListener, int grade) {
		authorize(activity, listener);
		GreeUser user = PlatformServer.getSignedInUser();
		if (user != null && PlatformServer.raiseGrade(user, grade)) {
			updatedListener.onUpdateLocalUser();
		}
	}

	public static void logout(Activity activity, LogoutListener logoutListener, AuthorizeListener authorizeListener) {
		PlatformServer.signIn(null);
		GreePlatform.fireTaskEvent(CLASS_AUTHORIZER, EVENT_LOGOUT, null);
		logoutListener.onLogout();
	}

	public static void directLogout(Activity activity, LogoutListener logoutListener,
			AuthorizeListener authorizeListener, UpdatedLocalUserListener updatedListener) {
		logout(activity, logoutListener, authorizeListener);
	}

	public static void upgrade(Activity activity, int grade, UpgradeListener listener,
			UpdatedLocalUserListener updatedListener) {
		GreeUser user = PlatformServer.getSignedInUser();
		if (user == null) {
			listener.onError();
			return;
		}
		PlatformServer.raiseGrade(user, grade);
		listener.onUpgrade();
		updatedListener.onUpdateLocalUser();
	}

	public static boolean isAuthorized() {
		return PlatformServer.getSignedInUser() != null;
	}

	public static String getOAuthAccessToken() {
		return PlatformServer.getAccessToken();
	}

	public static String getOAuthAccessTokenSecret() {
		return PlatformServer.getAccessTokenSecret();
	}

	public interface AuthorizeListener {
		void onAuthorized();

		void onError();

		void onCancel();
	}

	public interface LogoutListener {
		void onLogout();

		void onError();

		void onCancel();
	}

	public interface UpgradeListener {
		void onUpgrade();

		void onError();

		void onCancel();
	}

	public interface UpdatedLocalUserListener {
		void onUpdateLocalUser();
	}
}
