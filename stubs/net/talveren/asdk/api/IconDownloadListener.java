// Stand-in for the platform SDK (not the maker's code): answers an image load.
package net.talveren.asdk.api;

import android.graphics.Bitmap;

import org.apache.http.HeaderIterator;

public interface IconDownloadListener {
	void onSuccess(Bitmap image);

	void onFailure(int responseCode, HeaderIterator headers, String response);
}
