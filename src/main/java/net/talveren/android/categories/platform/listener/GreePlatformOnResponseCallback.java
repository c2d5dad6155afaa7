/*
 * Packs a finished signed request into one JSON string, stores it on the category and then fires
 * the sign-request event. The stored string has three keys: statusCode, response and header, where
 * header is an object of response headers. The failure callback only fires the failed event and
 * stores nothing.
 */
package net.talveren.android.categories.platform.listener;

import java.util.HashMap;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.core.request.OnResponseCallback;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.json.JSONException;
import org.json.JSONObject;

public class GreePlatformOnResponseCallback implements OnResponseCallback<String>
{
	private GreePlatformContext context;
	public GreePlatformOnResponseCallback(GreePlatformContext context) {
		this.context = context;
	}
	
	@Override
	public void onSuccess(int responseCode, HeaderIterator headers, String response) {
		GreeAneLog.debug("GreePlatformOnResponseCallback onSuccess()");
		GreeAneLog.debug("response=[%s]", response);
		// Starts empty, so a null header iterator still yields an empty header object in the
		// stored result.
		JSONObject headerJSON = new JSONObject(); 
		if (headers != null) {
			try {
				while (headers.hasNext()) {
					Header header = headers.nextHeader();
					// A header name that repeats replaces its earlier value, so only the last
					// value for that name is kept.
					headerJSON.put(header.getName(), header.getValue());
				}
			} catch (JSONException e) {
				GreeAneLog.error("JSONException", e);
				// A header that cannot be put aborts the whole response: nothing is stored and
				// only the failure event is sent.
				context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_SIGN_REQUEST,GreeAneExtension.PROCESS_FAILED);
				return;
			}
		}
		HashMap<String, Object> map = new HashMap<String,Object>();
		map.put("statusCode", responseCode);
		map.put("response", response);
		map.put("header", headerJSON);
		JSONObject jo = new JSONObject(map);
		String json = jo.toString();
		// Stored before the success event so a handler that reads the stored response on that
		// event finds this one.
		context.getCategory().setSignRequestResponse(json);
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_SIGN_REQUEST,GreeAneExtension.PROCESS_SUCCEEDED);
	}
	@Override
	public void onFailure(int responseCode, HeaderIterator headers, String response) {
		GreeAneLog.error("GreePlatformOnResponseCallback onFailure()");
		GreeAneLog.error("responseCode=[%d] response=[%s]", Integer.valueOf(responseCode), response);
		// This path does not call setSignRequestResponse, so the stored response is not updated on
		// failure.
		context.dispatchStatusEventAsync(GreeAneExtension.GREE_ANE_SIGN_REQUEST,GreeAneExtension.PROCESS_FAILED);
	}
}
