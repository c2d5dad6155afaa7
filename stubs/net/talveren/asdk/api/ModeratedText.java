// Stand-in for the platform SDK (not the maker's code): moderated texts of the server data in
// PlatformServer, each written by the signed-in user under a new id.
package net.talveren.asdk.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HeaderIterator;

public class ModeratedText {
	/** Status of a text that waits for moderation. */
	private static final int STATUS_BEING_CHECKED = 0;

	private final String textId;
	private final String appId;
	private final String authorId;
	private String content;

	private ModeratedText(String textId, String appId, String authorId, String content) {
		this.textId = textId;
		this.appId = appId;
		this.authorId = authorId;
		this.content = content;
	}

	public static void create(String text, ModeratedTextListener listener) {
		GreeUser user = PlatformServer.getSignedInUser();
		if (user == null) {
			listener.onFailure(401, null, "Not signed in");
			return;
		}
		ModeratedText created = new ModeratedText(PlatformServer.nextId(), GreePlatform.instance().getAppId(),
				user.getId(), text);
		PlatformServer.moderatedTexts.put(created.textId, created);
		listener.onSuccess(new ModeratedText[] { created });
	}

	public static void loadFromIds(String[] textIds, ModeratedTextListener listener) {
		List<ModeratedText> found = new ArrayList<ModeratedText>();
		for (String textId : textIds) {
			if (PlatformServer.moderatedTexts.containsKey(textId)) {
				found.add(PlatformServer.moderatedTexts.get(textId));
			}
		}
		listener.onSuccess(found.toArray(new ModeratedText[0]));
	}

	public void update(String text, SuccessListener listener) {
		if (PlatformServer.moderatedTexts.get(textId) != this) {
			listener.onFailure(404, null, "No text " + textId);
		} else {
			content = text;
			listener.onSuccess();
		}
	}

	public void delete(SuccessListener listener) {
		if (PlatformServer.moderatedTexts.remove(textId) == null) {
			listener.onFailure(404, null, "No text " + textId);
		} else {
			listener.onSuccess();
		}
	}

	public String getTextId() {
		return textId;
	}

	public String getAppId() {
		return appId;
	}

	public String getAuthorId() {
		return authorId;
	}

	public String getContent() {
		return content;
	}

	public int getStatus() {
		return STATUS_BEING_CHECKED;
	}

	public interface ModeratedTextListener {
		void onSuccess(ModeratedText[] texts);

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}

	public interface SuccessListener {
		void onSuccess();

		void onFailure(int responseCode, HeaderIterator headers, String response);
	}
}
