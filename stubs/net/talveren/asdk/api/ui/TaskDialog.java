// Stand-in for the platform SDK (not the maker's code): what the share, invite and request dialogs
// share. Nothing is drawn: show() sends the handler OPENED (1) and reports the open task event with
// the parameters;
// dismiss() sends CLOSED (2) with the dialog's parameters as a JSON object, and the close task event
// with the same results.
package net.talveren.asdk.api.ui;

import android.app.Activity;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import net.talveren.asdk.api.GreePlatform;

import org.json.JSONException;
import org.json.JSONObject;

abstract class TaskDialog {
	private static final int OPENED = 1;
	private static final int CLOSED = 2;

	private final int classType;
	private Map<String, Object> params = new HashMap<String, Object>();
	private Handler handler;

	TaskDialog(Activity activity, int classType) {
		this.classType = classType;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void show() {
		handler.sendEmptyMessage(OPENED);
		Map<String, Object> extras = new HashMap<String, Object>();
		extras.put("params", params);
		GreePlatform.fireTaskEvent(classType, OPENED, extras);
	}

	public void dismiss() {
		JSONObject results = new JSONObject();
		try {
			for (Map.Entry<String, Object> param : params.entrySet()) {
				results.putOpt(param.getKey(), JSONObject.wrap(param.getValue()));
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		handler.sendMessage(handler.obtainMessage(CLOSED, results));
		Map<String, Object> extras = new HashMap<String, Object>();
		extras.put("results", results);
		GreePlatform.fireTaskEvent(classType, CLOSED, extras);
	}
}
