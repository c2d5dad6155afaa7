// Stand-in for the platform SDK (not the maker's code): the request dialog, task-event class 103.
package net.talveren.asdk.api.ui;

import android.app.Activity;

public class RequestDialog extends TaskDialog {
	public RequestDialog(Activity activity) {
		super(activity, 103);
	}
}
