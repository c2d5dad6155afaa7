/*
 * Starts the FriendCode SDK requests for the friend-code category and holds their results for
 * later reads. Each request method creates its listener once, binds it to the context passed on
 * that first call, and then starts the SDK request. The setters store the code, the friend list
 * and the owner data. The Get*Result native functions read these back through the getters, so a
 * result can only be read after something has called the matching setter.
 */
package net.talveren.android.categories.friendcode;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.friendcode.listener.GreeFriendCodeEntryListGetListener;
import net.talveren.android.categories.friendcode.listener.GreeFriendCodeListener;
import net.talveren.android.categories.friendcode.listener.GreeFriendCodeOwnerGetListener;
import net.talveren.android.categories.friendcode.listener.GreeFriendCodeSuccessListener;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeFriendCodeContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.FriendCode;
import net.talveren.asdk.api.FriendCode.Code;
import net.talveren.asdk.api.FriendCode.Data;

public class GreeFriendCodeCategory extends GreeCategory {

	/**
	 * Each listener is built on first use and then reused. A later call with a different context
	 * still reports through the context given the first time.
	 */
	private GreeFriendCodeListener loadCodeListener;
	private GreeFriendCodeEntryListGetListener loadFriendsListener;
	private GreeFriendCodeOwnerGetListener loadOwnerListener;
	private GreeFriendCodeListener createCodeListener;
	private GreeFriendCodeSuccessListener verifyCodeListener;
	private GreeFriendCodeSuccessListener deleteCodeListener;

	/**
	 * These are null until a setter runs. loadCode and createCode results share this one field, so
	 * whichever is stored last is what both result functions return.
	 */
	private Code code;
	private Data[] data;
	private Data ownerData;

	public void loadCode(GreeFriendCodeContext context) {
		GreeAneLog.debug("loadCode()");

		// The GREE_ANE_LOAD_FRIEND_CODE tag is what tells this listener apart from
		// createCodeListener, which uses the same listener class.
		if (loadCodeListener == null) {
			loadCodeListener = new GreeFriendCodeListener(context,
					GreeAneExtension.GREE_ANE_LOAD_FRIEND_CODE);
		}

		FriendCode.loadCode(loadCodeListener);
	}

	public void loadFriends(GreeFriendCodeContext context, int startIndex, int count) {
		GreeAneLog.debug("loadFriends()");
		GreeAneLog.debug("startIndex=[%d] count=[%d]", startIndex, count);

		if (loadFriendsListener == null) {
			loadFriendsListener = new GreeFriendCodeEntryListGetListener(context);
		}

		// startIndex and count reach the SDK unchecked. Any limits are left to
		// FriendCode.loadFriends.
		FriendCode.loadFriends(startIndex, count, loadFriendsListener);

	}

	public void loadOwner(GreeFriendCodeContext context) {
		GreeAneLog.debug("loadOwner()");

		if (loadOwnerListener == null) {
			loadOwnerListener = new GreeFriendCodeOwnerGetListener(context);
		}

		FriendCode.loadOwner(loadOwnerListener);
	}

	public void createCode(GreeFriendCodeContext context, String expireTime) {
		GreeAneLog.debug("createCode()");
		GreeAneLog.debug("expireTime=[%s]", expireTime);

		if (createCodeListener == null) {
			createCodeListener = new GreeFriendCodeListener(context,
					GreeAneExtension.GREE_ANE_CREATE_FRIEND_CODE);
		}

		// expireTime is passed to the SDK as the raw string, without parsing or validation here.
		FriendCode.requestCode(expireTime, createCodeListener);
	}

	public void verifyCode(GreeFriendCodeContext context, String code) {
		GreeAneLog.debug("verifyCode()");
		GreeAneLog.debug("code=[%s]", code);

		if (verifyCodeListener == null) {
			verifyCodeListener = new GreeFriendCodeSuccessListener(context,
					GreeAneExtension.GREE_ANE_VERIFY_FRIEND_CODE);
		}

		// verifyCode and deleteCode each use their own success listener, told apart only by the
		// event constant given at construction.
		FriendCode.verifyCode(code, verifyCodeListener);

	}

	public void deleteCode(GreeFriendCodeContext context) {
		GreeAneLog.debug("deleteCode()");

		if (deleteCodeListener == null) {
			deleteCodeListener = new GreeFriendCodeSuccessListener(context,
					GreeAneExtension.GREE_ANE_DELETE_FRIEND_CODE);
		}

		FriendCode.deleteCode(deleteCodeListener);
	}

	/**
	 * This is the shared slot read by both GreeFriendCodeGetLoadCodeResult and
	 * GreeFriendCodeGetCreateCodeResult.
	 */
	public void setCode(Code code) {
		GreeAneLog.debug("setCode()");
		this.code = code;
	}

	public Code getCode() {
		GreeAneLog.debug("getCode()");
		return this.code;
	}

	/**
	 * The array reference is stored as given. The loadFriends result function later reads this
	 * same reference.
	 */
	public void setData(Data[] data) {
		GreeAneLog.debug("setData()");
		this.data = data;
	}

	public Data[] getData() {
		GreeAneLog.debug("getData()");
		return this.data;
	}

	public void setOwnerData(Data ownerData) {
		GreeAneLog.debug("setOwnerData()");
		this.ownerData = ownerData;
	}

	public Data getOwnerData() {
		GreeAneLog.debug("getOwnerData()");
		return this.ownerData;
	}
}
