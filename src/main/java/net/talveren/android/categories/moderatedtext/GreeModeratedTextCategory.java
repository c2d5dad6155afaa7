/*
 * Drives moderated text create, load, update and delete requests and holds the state their
 * listeners share. Update and delete run in two steps. First the id (and for update the new text)
 * is saved and the text is loaded by id. Then the load listener calls callback, which finds the
 * loaded text with the saved id and issues the update or delete with its own listener. A list
 * passed to setModeratedTextList is kept for the result getters.
 */
package net.talveren.android.categories.moderatedtext;

import net.talveren.android.categories.GreeCategory;
import net.talveren.android.categories.moderatedtext.listener.GreeModeratedTextArrayListener;
import net.talveren.android.categories.moderatedtext.listener.GreeModeratedTextListener;
import net.talveren.android.categories.moderatedtext.listener.GreeModeratedTextSuccessListener;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeModeratedTextContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.ModeratedText;

public class GreeModeratedTextCategory extends GreeCategory
{
	/**
	 * Each listener is created on first use and then reused, so it keeps the context from that
	 * first call even if later calls pass another.
	 */
	private GreeModeratedTextArrayListener createTextListener;
	private GreeModeratedTextListener loadFromIdsListener;
	private GreeModeratedTextListener loadFromIdsForUpdateListener;
	private GreeModeratedTextListener loadFromIdsForDeleteListener;
	private GreeModeratedTextSuccessListener updateTextListener;
	private GreeModeratedTextSuccessListener deleteTextListener;

	/**
	 * Shared by getModeratedTextList and getModeratedText; null until setModeratedTextList is
	 * called.
	 */
	private ModeratedText[] moderatedText  = null;
	private String text = null;
	/**
	 * Saved by updateText and deleteText and matched in callback. A second request before the
	 * first load returns overwrites it, so callback then looks for the newer id.
	 */
	private String textId = null;

	public void createText(GreeModeratedTextContext context, String text)
	{
		GreeAneLog.debug("createText()");
		GreeAneLog.debug("text=[%s]", text);

		if(this.createTextListener == null)
		{
			this.createTextListener = new GreeModeratedTextArrayListener(context);
		}

		ModeratedText.create(text, this.createTextListener);
	}

	public void updateText(GreeModeratedTextContext context, String textId, String text)
	{
		GreeAneLog.debug("updateText()");
		GreeAneLog.debug("textId=[%s] text=[%s]", textId, text);
		
		this.text = text;
		this.textId = textId;

		String[] ids = { textId };
		if(this.loadFromIdsForUpdateListener == null)
		{
			this.loadFromIdsForUpdateListener = new GreeModeratedTextListener(context, GreeAneExtension.GREE_ANE_UPDATE_MODERATION_TEXT);
		}

		ModeratedText.loadFromIds(ids, this.loadFromIdsForUpdateListener);
	}

	public void deleteText(GreeModeratedTextContext context, String textId)
	{
		GreeAneLog.debug("deleteText()");
		GreeAneLog.debug("textId=[%s]", textId);
		
		this.textId = textId;

		String[] ids = { textId };
		if(this.loadFromIdsForDeleteListener == null)
		{
			this.loadFromIdsForDeleteListener = new GreeModeratedTextListener(context, GreeAneExtension.GREE_ANE_DELETE_MODERATION_TEXT);
		}

		ModeratedText.loadFromIds(ids, this.loadFromIdsForDeleteListener);
	}

	public void loadFromIds(GreeModeratedTextContext context, String[] ids)
	{
		GreeAneLog.debug("loadFromIds()");
		
		if(this.loadFromIdsListener == null)
		{
			this.loadFromIdsListener = new GreeModeratedTextListener(context, GreeAneExtension.GREE_ANE_LOAD_MODERATION_TEXT);
		}

		ModeratedText.loadFromIds(ids, this.loadFromIdsListener);
	}

	public void setModeratedTextList(ModeratedText[] moderatedText)
	{
		GreeAneLog.debug("setModeratedTextList()");

		this.moderatedText = moderatedText;
	}

	public ModeratedText[] getModeratedTextList()
	{
		GreeAneLog.debug("getModeratedTextList()");

		return this.moderatedText;
	}

	public ModeratedText getModeratedText()
	{
		GreeAneLog.debug("getModeratedText()");

		// Throws if no list was set or the list is empty, since element 0 is read directly.
		return this.moderatedText[0];
	}
	
	public void callback(GreeModeratedTextContext context, String eventType, ModeratedText[] moderatedText)
	{
		GreeAneLog.debug("callback()");

		ModeratedText targetModeratedText = null;

		// Matching uses the saved textId, not the ids given to the load; with textId "b" and
		// loaded ids "a","b", element 1 is chosen.
		for(int idx = 0; idx < moderatedText.length; idx++)
		{
			if(moderatedText[idx].getTextId().equals(this.textId))
			{
				targetModeratedText = moderatedText[idx];
				break;
			}
		}

		// No loaded text matched, so the failure event is sent under the caller's event type and
		// no update or delete is made.
		if(targetModeratedText == null)
		{
			context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_FAILED);
		}
		else
		{
			if(eventType.equals(GreeAneExtension.GREE_ANE_UPDATE_MODERATION_TEXT))
			{
				if(this.updateTextListener == null)
				{
					this.updateTextListener = new GreeModeratedTextSuccessListener(context, GreeAneExtension.GREE_ANE_UPDATE_MODERATION_TEXT);
				}
				targetModeratedText.update(this.text, this.updateTextListener);
			}
			else if(eventType.equals(GreeAneExtension.GREE_ANE_DELETE_MODERATION_TEXT))
			{
				if(this.deleteTextListener == null)
				{
					this.deleteTextListener = new GreeModeratedTextSuccessListener(context, GreeAneExtension.GREE_ANE_DELETE_MODERATION_TEXT);
				}
				targetModeratedText.delete(this.deleteTextListener);
			}
		}
	}
}
