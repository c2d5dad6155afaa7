// Stand-in for the platform SDK (not the maker's code): friend codes of the server data in
// PlatformServer. A user has at most one code; another user who verifies it becomes an entry of it.
package net.talveren.asdk.api;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HeaderIterator;

public class FriendCode {
	private static final String CODE_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	public static void requestCode(String expireTime, CodeListener listener) {
		GreeUser user = PlatformServer.getSignedInUser();
		if (user == null) {
			listener.onFailure(401, null, "Not signed in");
			return;
		}
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			code.append(CODE_CHARACTERS.charAt(RANDOM.nextInt(CODE_CHARACTERS.length())));
		}
		Code created = new Code(code.toString(), expireTime);
		PlatformServer.friendCodes.put(user.getId(), created);
		PlatformServer.friendCodeEntries.put(user.getId(), new ArrayList<String>());
		listener.onSuccess(created);
	}

	public static void loadCode(CodeListener listener) {
		Code code = myCode();
		if (code == null) {
			listener.onFailure(404, null, "No code");
		} else {
			listener.onSuccess(code);
		}
	}

	public static void deleteCode(SuccessListener listener) {
		GreeUser user = PlatformServer.getSignedInUser();
		if (myCode() == null) {
			listener.onFailure(404, null, "No code");
		} else {
			PlatformServer.friendCodes.remove(user.getId());
			PlatformServer.friendCodeEntries.remove(user.getId());
			listener.onSuccess();
		}
	}

	public static void verifyCode(String code, SuccessListener listener) {
		GreeUser user = PlatformServer.getSignedInUser();
		for (Map.Entry<String, Code> owned : PlatformServer.friendCodes.entrySet()) {
			if (user != null && owned.getValue().getCode().equals(code) && !owned.getKey().equals(user.getId())) {
				PlatformServer.friendCodeEntries.get(owned.getKey()).add(user.getId());
				PlatformServer.verifiedCodeOwners.put(user.getId(), owned.getKey());
				listener.onSuccess();
				return;
			}
		}
		listener.onFailure(404, null, "No code " + code + " of another user");
	}

	public static void loadFriends(int startIndex, int count, EntryListGetListener listener) {
		GreeUser user = PlatformServer.getSignedInUser();
		List<String> entries = user == null ? null : PlatformServer.friendCodeEntries.get(user.getId());
		if (entries == null) {
			listener.onFailure(404, null, "No code");
			return;
		}
		List<Data> data = new ArrayList<Data>();
		for (String userId : PlatformServer.page(entries, startIndex, count)) {
			data.add(new Data(userId));
		}
		listener.onSuccess(startIndex, count, entries.size(), data.toArray(new Data[0]));
	}

	public static void loadOwner(OwnerGetListener listener) {
		GreeUser user = PlatformServer.getSignedInUser();
		String ownerId = user == null ? null : PlatformServer.verifiedCodeOwners.get(user.getId());
		if (ownerId == null) {
			listener.onFailure(404, null, "No verified code");
		} else {
			listener.onSuccess(new Data(ownerId));
		}
	}

	private static Code myCode() {
		GreeUser user = PlatformServer.getSignedInUser();
		return user == null ? null : PlatformServer.friendCodes.get(user.getId());
	}

	public static class Code {
		private final String code;
		private final String expireTime;

		Code(String code, String expireTime) {
			this.code = code;
			this.expireTime = expireTime;
		}

		public String getCode() {
			return code;
		}

		public String getExpireTime() {
			return expireTime;
		}
	}

	public static class Data {
		private final String userId;

		Data(String userId) {
			this.userId = userId;
		}

		public String getUserId() {
			return userId;
		}
	}

	public interface CodeListener {
		void onSuccess(Code code);

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}

	public interface SuccessListener {
		void onSuccess();

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}

	public interface EntryListGetListener {
		void onSuccess(int startIndex, int itemsPerPage, int totalResults, Data[] entries);

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}

	public interface OwnerGetListener {
		void onSuccess(Data owner);

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}
}
