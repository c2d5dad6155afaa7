/*
 * Translates platform task events into task-event names and sends them to the extension context.
 * Each event is keyed by a class type and an event type read from its parameters, and a nested
 * switch picks the name. Pairs that are not listed keep the failed value. For the close events of
 * the invite, share, request and payment dialogs, the results parameter is first stored on the
 * category as event data. The login event also sets two platform cookies.
 */
package net.talveren.android.categories.platform.listener;

import java.util.Map;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.GreePlatformListener;

import org.json.JSONObject;

public class GreePlatformTaskEventListener extends GreePlatformListener {
	private GreePlatformContext context;
	public GreePlatformTaskEventListener(GreePlatformContext context) {
		this.context = context;
	}
	
	/*************************
	*******  Platform ********
	*************************/	
	public TaskEventListener taskEventListener = new TaskEventListener() {
		public void onEvent(Map<String, Object> params) {
			GreeAneLog.debug("GreeUITaskEventListener onEvent()");
			GreeAneLog.debug("  ClassType:" + String.valueOf(GreePlatformTaskEventListener.getClassType(params)));
			GreeAneLog.debug("  EventType:" + String.valueOf(GreePlatformTaskEventListener.getEventType(params)));
			
			// Fallback for an unknown class type, or for an event type not listed under a known
			// one. Example: class 1 with event 3 matches no inner case, so the failed value is
			// dispatched on the task-event channel.
			String sendTaskEvent = GreeAneExtension.PROCESS_FAILED;
			
			switch (GreePlatformTaskEventListener.getClassType(params)) {
				case 0:
					switch (GreePlatformTaskEventListener.getEventType(params)) {
					// Class 0 lists only events 7 and 6: event 7 maps to the logout name and event
					// 6 to the login name.
					case 7:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_AUTHORIZE_DIALOG_LOGOUT;
						break;
					case 6:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_AUTHORIZE_DIALOG_LOGIN;
						// Runs on every class-0 login event and sets the middleware name and
						// version constants as cookie values.
						GreePlatform.setOriginalCookie("mdName", GreeAneExtension.MIDDLEWARENAME);
						GreePlatform.setOriginalCookie("mdVersion", GreeAneExtension.VERSION);
						break;
					}
					break;
				case 1:
					switch (GreePlatformTaskEventListener.getEventType(params)) {
					case 1:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_DASHBOARD_OPEN;
						break;
					case 2:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_DASHBOARD_CLOSE;
						break;
					}
					break;
				case 2:
					switch (GreePlatformTaskEventListener.getEventType(params)) {
					case 1:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_NOTIFICATION_BOARD_OPEN;
						break;
					case 2:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_NOTIFICATION_BOARD_CLOSE;
						break;
					}
					break;
				// Classes 101 to 105 use events 1, 2 and 3 as open, close and cancel. Class 104 is
				// the authorize dialog, separate from the class-0 login and logout events.
				case 101:
					switch (GreePlatformTaskEventListener.getEventType(params)) {
					case 1:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_INVITE_DIALOG_OPEN;
						break;
					case 2:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_INVITE_DIALOG_CLOSE;
						break;
					case 3:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_INVITE_DIALOG_CANCEL;
						break;
					}
					break;
				case 102:
					switch (GreePlatformTaskEventListener.getEventType(params)) {
					case 1:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_SHARE_DIALOG_OPEN;
						break;
					case 2:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_SHARE_DIALOG_CLOSE;
						break;
					case 3:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_SHARE_DIALOG_CANCEL;
						break;
					}
					break;
				case 103:
					switch (GreePlatformTaskEventListener.getEventType(params)) {
					case 1:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_REQUEST_DIALOG_OPEN;
						break;
					case 2:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_REQUEST_DIALOG_CLOSE;
						break;
					case 3:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_REQUEST_DIALOG_CANCEL;
						break;
					}
					break;
				case 104:
					switch (GreePlatformTaskEventListener.getEventType(params)) {
					case 1:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_AUTHORIZE_DIALOG_OPEN;
						break;
					case 2:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_AUTHORIZE_DIALOG_CLOSE;
						break;
					case 3:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_AUTHORIZE_DIALOG_CANCEL;
						break;
					}
					break;
				case 105:
					switch (GreePlatformTaskEventListener.getEventType(params)) {
					case 1:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_PAYMENT_DIALOG_OPEN;
						break;
					case 2:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_PAYMENT_DIALOG_CLOSE;
						break;
					case 3:
						sendTaskEvent = GreeAneExtension.TASK_EVENT_PAYMENT_DIALOG_CANCEL;
						break;
					}
					break;
			}
			// Only these four close events carry results; the authorize, dashboard and
			// notification-board closes skip this block.
			if(GreeAneExtension.TASK_EVENT_INVITE_DIALOG_CLOSE == sendTaskEvent
				|| GreeAneExtension.TASK_EVENT_SHARE_DIALOG_CLOSE == sendTaskEvent
				|| GreeAneExtension.TASK_EVENT_REQUEST_DIALOG_CLOSE == sendTaskEvent
				|| GreeAneExtension.TASK_EVENT_PAYMENT_DIALOG_CLOSE == sendTaskEvent) {
				// Stays empty when results is missing, null, or neither a JSONObject nor a String,
				// so setEventData is still called on every such close.
				String eventData = "";
				if (params.containsKey("results")) {
					Object result = params.get("results");
					if (result != null) {
						if (result instanceof JSONObject) {
							eventData = ((JSONObject)result).toString();
						} else if (result instanceof String) {
							eventData = result.toString();
						}
					}
				}
				// Stored before the dispatch below so the data already belongs to this close event
				// when its handler runs.
				context.getCategory().setEventData(eventData);
			}
			// Runs for every incoming event, including the failed fallback, so each platform event
			// produces exactly one task event.
			context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_EVENT_TASK, sendTaskEvent);
		}
	};
	
}
