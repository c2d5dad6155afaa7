/*
 * Builds a request from a URL, a method name and two parallel key/value arrays, then passes it to
 * the category's signRequest. For GET the pairs are URL-encoded into the query string and
 * parameters stays null. For any other method they become a NameValuePair list and the URL is left
 * unchanged. It returns null on success or a createException object on failure.
 */
package net.talveren.android.categories.platform;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreePlatformContext;
import net.talveren.android.util.log.GreeAneLog;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GreePlatformSignRequest implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreePlatformSignRequest");
		FREObject ret = null;
		try {
			GreePlatformContext greeContext = (GreePlatformContext)context;

			String url = args[0].getAsString();
			String method = args[1].getAsString();
			GreeAneLog.debug("url=[%s]", url);
			GreeAneLog.debug("method=[%s]", method);

			FREArray keyArray = (FREArray)args[2];
			FREArray valueArray = (FREArray)args[3];

			String key = null;
			String value = null;
			int len = (int)keyArray.getLength();
			List<NameValuePair> parameters = null;
			// With an empty key array neither branch runs. The URL stays as given and parameters
			// stays null, whatever the method.
			if(len > 0) {
				// The comparison ignores case, so get or Get also take the query-string path. The
				// original method string is still what is passed to signRequest.
				if(method.toUpperCase().equals("GET")) {
					url += "?";
					for (int i = 0; i < len; i++) {
						key = keyArray.getObjectAt(i).getAsString();
						value = valueArray.getObjectAt(i).getAsString();
						// The separator goes before every pair except the first. Example: keys [a,
						// b] with values [1, x y] turn url u into u?a=1&b=x+y.
						if(i != 0) {
							url += "&";
						}
						// Keys and values are encoded as UTF-8, which turns spaces into plus
						// signs; the added question mark and ampersands are not encoded.
						url += URLEncoder.encode(key, "UTF-8");
						url += "=";
						url += URLEncoder.encode(value, "UTF-8");
					}
					GreeAneLog.debug("url=[%s]", url);
				} else {
					// Pairs keep the arrays' order, and a repeated key produces two entries rather
					// than replacing the first.
					parameters = new ArrayList<NameValuePair>();
					for (int i = 0; i < len; i++) {
						key = keyArray.getObjectAt(i).getAsString();
						value = valueArray.getObjectAt(i).getAsString();
						GreeAneLog.debug("key=[%s]", key);
						GreeAneLog.debug("value=[%s]", value);
						parameters.add(new BasicNameValuePair(key, value));
					}
				}
			}

			// Reached on every successful path, with parameters null for GET or an empty key
			// array.
			greeContext.getCategory().signRequest(greeContext, url, method, parameters);
		} catch (Exception e) {
			ret = GreeAneException.createException(e);
		}

		return ret;

	}

}
