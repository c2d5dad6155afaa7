package net.talveren.android.categories.user;

import android.graphics.Bitmap;

import java.util.Arrays;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.user.listener.GreeUserIsIgnoringListener;
import net.talveren.android.categories.user.listener.GreeUserLoadFriendsListener;
import net.talveren.android.categories.user.listener.GreeUserLoadIgnoredListener;
import net.talveren.android.categories.user.listener.GreeUserLoadThumbnailListener;
import net.talveren.android.categories.user.listener.GreeUserLoadUserListener;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeUserContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.GreeUser;

/**
 * GreeUserCategory class.
 * 
 * Bridge class of the Android Native GREE SDK.
 *
 */
public class GreeUserCategory extends GreeCategory {

	/**
	 * Results of the last completed request, read back by the get methods. Each keeps its value
	 * until the matching callback clears or replaces it.
	 */
	private GreeUser loadUser;
	private GreeUser[] friendsList;
	private String[] ignoredList;
	private Bitmap thumbnail;
	private Boolean isIgnoring;
	
	/** DEFAULT THUMBNAIL SIZE (standard) */
	private int thumbnailSize = THUMBNAIL_STANDARD;
	
	/** Thumbnail image size(small) */
	private static final int THUMBNAIL_SMALL = 0;
	
	/** Thumbnail image size(standard) */
	private static final int THUMBNAIL_STANDARD = 1;
	
	/** Thumbnail image size(large) */
	private static final int THUMBNAIL_LARGE = 2;
	
	/** Thumbnail image size(huge) */
	private static final int THUMBNAIL_HUGE = 3;
	
	/** Listeners */
	private GreeUserLoadUserListener loadUserListener;
	/**
	 * Listeners are created on first use and then reused, so each keeps the context passed on that
	 * first call.
	 */
	private GreeUserLoadUserListener loadUserForloadFriendsListener;
	private GreeUserLoadUserListener loadUserForloadIgnoredUserIdsListener;
	private GreeUserLoadUserListener loadUserForloadThumbnailListener;
	private GreeUserLoadFriendsListener loadFriendsListener;
	private GreeUserLoadIgnoredListener loadIgnoredUserIdsListener;
	private GreeUserLoadThumbnailListener loadThumbnailListener;
	
	/**
	 * Retrieve a local user's self information.
	 * 
	 * @return GreeUser object of the local user's self information.
	 */
	public GreeUser getLocalUser() {
		GreeAneLog.debug("getLocalUser()");
		return GreePlatform.getLocalUser();
	}
	
	/**
	 * Return userId (String-type) of the local user.
	 * 
	 * @return The userId (String-type) of the local user.
	 */
	public String getLocalUserId() {
		GreeAneLog.debug("getLocalUserId()");
		return GreePlatform.getLocalUserId();
	}
	
	/**
	 * Load friends of {@see userId}.
	 * 
	 * @param userId
	 * 			  The userId of the user to retrieve (String-type).
	 * @param startIndex
	 * 			  Starting index of obtaining.
	 * @param count
	 * 			  Number of obtainings.
	 */
	public void loadFriends(GreeUserContext ctx, String userId, int startIndex, int count) {
		GreeAneLog.debug("loadFriends()");
		GreeAneLog.debug("userId=[%s]", userId);
		GreeAneLog.debug("startIndex=[%d] count=[%d]", startIndex, count);
		// This is a two-step load: the user is fetched first, and the event type on the listener
		// makes callbackLoadUser go on to request the friends.
		if (loadUserForloadFriendsListener == null) {
			loadUserForloadFriendsListener = new GreeUserLoadUserListener(ctx, GreeAneExtension.GREE_ANE_LOAD_FRIENDS);
		}
		// The listener is shared, so the startIndex and count of the latest call are the ones
		// used.
		loadUserForloadFriendsListener.setCallbackArgument(startIndex, count);
		GreeUser.loadUserWithId(userId, loadUserForloadFriendsListener);
	}
	
	/**
	 * Load thumbnail image of the {@see userId}.
	 * 
	 * @param userId
	 * 			  The userId of the user to retrieve thumbnail image from
	 * 			  (String-type).
	 * @param size
	 * 			  Size of thumbnail image (small, standard, large, huge).
	 */
	public void loadThumbnail(GreeUserContext ctx, String userId, int size) {
		GreeAneLog.debug("loadThumbnail()");
		GreeAneLog.debug("userId=[%s] thumbnailsize=[%d]", userId, size);
		// The size is kept in a field because it is only needed in callbackLoadUser, once the user
		// has loaded.
		thumbnailSize = size;
		if (loadUserForloadThumbnailListener == null) {
			loadUserForloadThumbnailListener = new GreeUserLoadUserListener(ctx, GreeAneExtension.GREE_ANE_LOAD_USERS_THUMBNAIL);
		}
		GreeUser.loadUserWithId(userId, loadUserForloadThumbnailListener);
	}
	
	/**
	 * Loads a user specified by userId and stores the result.
	 * 
	 * @param ctx
	 * 			A GreeUserContext instance.
	 * @param userId
	 * 			The userId of the user to retrieve (String-type).
	 */
	public void loadUserWithId(GreeUserContext ctx, String userId) {
		GreeAneLog.debug("loadUserWithId()");
		GreeAneLog.debug("userId=[%s]", userId);
		// Cleared so that getLoadUserWithId returns null until this load completes.
		loadUser = null;
		if (loadUserListener == null) {
			loadUserListener = new GreeUserLoadUserListener(ctx, GreeAneExtension.GREE_ANE_LOAD_USER);
		}
		GreeUser.loadUserWithId(userId, loadUserListener);
	}
	
	/**
	 * Load ignored user IDs.
	 * 
	 * @param ctx
	 *            A GreeUserContext instance.
	 * @param userId
	 *            The userId of the user to retrieve (String)
	 * @param startIndex
	 * 			  Starting index of obtaining.
	 * @param count
	 * 			  Number of obtainings.
	 */
	public void loadIgnoredUserIds(GreeUserContext ctx, String userId, int startIndex, int count) {
		GreeAneLog.debug("loadIgnoredUserIds()");
		GreeAneLog.debug("userId=[%s]", userId);
		GreeAneLog.debug("startIndex=[%d] count=[%d]", startIndex, count);
		if (loadUserForloadIgnoredUserIdsListener == null) {
			loadUserForloadIgnoredUserIdsListener = new GreeUserLoadUserListener(ctx, GreeAneExtension.GREE_ANE_LOAD_IGNORED_USERS);
		}
		loadUserForloadIgnoredUserIdsListener.setCallbackArgument(startIndex, count);
		GreeUser.loadUserWithId(userId, loadUserForloadIgnoredUserIdsListener);
	}
	
	/**
	 * Check whether or not the local user is ignoring the user specified by
	 * userId. The result is stored and retrieved by
	 * {@link isIgnoringUserWithId()}.
	 * 
	 * @param ctx
	 *            A GreeUserContext instance.
	 * @param userId
	 *            The userId of the user to retrieve (String-type)
	 */
	public void isIgnoringUserWithId(GreeUserContext ctx, String userId) {
		GreeAneLog.debug("isIgnoringUserWithId()");
		GreeAneLog.debug("userId=[%s]", userId);
		// Reset first. Only callbackIsIgnoring sets it to true, so it reads false until the check
		// finds the user.
		isIgnoring = false;
		GreeUser greeuser = GreePlatform.getLocalUser();
		// A new listener for each call carries this userId through to callbackIsIgnoring.
		GreeUserIsIgnoringListener listener = new GreeUserIsIgnoringListener(ctx, userId);
		greeuser.isIgnoringUserWithId(userId, listener);
	}
	
	/**
	 * Return the usage results of {@link loadFriends(GreeUserContext,
	 * String, int, int)} that was executed at last time.
	 * 
	 * @return The usage results of {@link loadFriends(GreeUserContext,
	 *         String, int, int)}.
	 */
	public GreeUser[] getLoadFriends() {
		GreeAneLog.debug("getLoadFriends()"); 
		return friendsList;
	}
	
	/**
	 * Return the usage results of {@link loadThumbnail(GreeUserContext,
	 * String, int)} that was executed at last time.
	 * 
	 * @return The usage results of {@link loadThumbnail(GreeUserContext,
	 *         String, int)}.
	 */
	public Bitmap getLoadThumbnail() {
		GreeAneLog.debug("getLoadThumbnail()");
		return thumbnail;
	}
	
	/**
	 * Return the usage results of {@link loadUserWithId(GreeUserContext,
	 * String)} that was executed at last time.
	 * 
	 * @return The usage results of {@link loadUserWithId(GreeUserContext,
	 *         String)}.
	 */
	public GreeUser getLoadUserWithId() {
		GreeAneLog.debug("getLoadUserWithId()");
		return loadUser;
	}
	
	/**
	 * Return the usage results of {@link loadIgnoredUserIds(GreeUserContext,
	 * String, int, int)} that was executed at last time.
	 * 
	 * @return The usage results of {@link loadIgnoredUserIds(GreeUserContext,
	 *         String, int, int)}.
	 */
	public String[] getLoadIgnoredUserIds() {
		GreeAneLog.debug("getLoadIgnoredUserIds()");
		return ignoredList;
	}
	
	/**
	 * Return the usage results of {@link isIgnoringUserWithId(GreeUserContext,
	 * String)} that was executed at last time.
	 * 
	 * @return The usage results of {@link isIgnoringUserWithId(GreeUserContext,
	 *         String)}.
	 */
	public Boolean isIgnoringUserWithId() {
		GreeAneLog.debug("isIgnoringUserWithId()");
		return isIgnoring;
	}
	
	public void callbackLoadUser(GreeUserContext ctx, String callEventType, GreeUser user, int startIndex, int count) {
		// A null user ends the chain, and the result fields keep their current values.
		if(user != null) {
			// invoke loadFriends
			if (callEventType.equals(GreeAneExtension.GREE_ANE_LOAD_FRIENDS)) {
				friendsList = null;
				if(loadFriendsListener == null) {
					loadFriendsListener = new GreeUserLoadFriendsListener(ctx);
				}
				user.loadFriends(startIndex, count, loadFriendsListener);
				GreeAneLog.debug("userid=[%s] loadFriends called.", user.getId());
			// invoke loadThumbnail
			} else if (callEventType.equals(GreeAneExtension.GREE_ANE_LOAD_USERS_THUMBNAIL)) {
				// The previous thumbnail is dropped only now, once the user has loaded and the new
				// request starts.
				thumbnail = null;
				if(loadThumbnailListener == null) {
					loadThumbnailListener = new GreeUserLoadThumbnailListener(ctx);
				}
				// Size values 0 to 3 come straight from the ActionScript argument. Any other value
				// falls back to the standard thumbnail.
				switch (thumbnailSize) {
					case THUMBNAIL_SMALL:
						user.loadSmallThumbnail(loadThumbnailListener);
						break;
					case THUMBNAIL_STANDARD:
						user.loadThumbnail(loadThumbnailListener);
						break;
					case THUMBNAIL_LARGE:
						user.loadLargeThumbnail(loadThumbnailListener);
						break;
					case THUMBNAIL_HUGE:
						user.loadHugeThumbnail(loadThumbnailListener);
						break;
					default:
						user.loadThumbnail(loadThumbnailListener);
						break;
				}
				GreeAneLog.debug("userid=[%s] size=[%d] loadThumbnail called.", user.getId(), thumbnailSize);
			// invoke loadIgnoredUserIds
			} else if (callEventType.equals(GreeAneExtension.GREE_ANE_LOAD_IGNORED_USERS)) {
				ignoredList = null;
				if(loadIgnoredUserIdsListener == null) {
					loadIgnoredUserIdsListener = new GreeUserLoadIgnoredListener(ctx);
				}
				user.loadIgnoredUserIds(startIndex, count, loadIgnoredUserIdsListener);
				GreeAneLog.debug("userid=[%s] loadIgnoredUserIds called.", user.getId());
			// invoke loadUserWithId
			} else {
				// Any other event type, EVENT_LOAD_USER included, just stores the loaded user.
				loadUser = user;
			}
		}
	}
	
	public void callbackLoadFriends(GreeUser[] userList) {
		if(userList != null) {
			// Copied into a new array so the stored list is not the caller's array. A null list
			// leaves the previous value.
			friendsList = new GreeUser[userList.length];
			System.arraycopy(userList, 0, friendsList, 0, userList.length);
		}
	}
	
	public void callbackLoadThumbnail(Bitmap bm) {
		// Stored as given, null included.
		thumbnail = bm;
	}
	
	public void callbackLoadIgnoredList(String[] ignoredUserIds) {
		if(ignoredUserIds != null) {
			ignoredList = new String[ignoredUserIds.length];
			System.arraycopy(ignoredUserIds, 0, ignoredList, 0, ignoredUserIds.length);
		}
	}
	
	public void callbackIsIgnoring(String[] ignoredUserIds, String userId) {
		if(ignoredUserIds != null) {
			// Matching uses equals. A null list or no match leaves isIgnoring false.
			if(Arrays.asList(ignoredUserIds).contains(userId) == true) {
				isIgnoring = true;
			}
		}
	}
}
