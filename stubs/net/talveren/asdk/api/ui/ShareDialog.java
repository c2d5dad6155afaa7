// Stand-in for the platform SDK (not the maker's code): the share dialog, task-event class 102.
package net.talveren.asdk.api.ui;

import android.app.Activity;

public class ShareDialog extends TaskDialog {
	public ShareDialog(Activity activity) {
		super(activity, 102);
	}
}
