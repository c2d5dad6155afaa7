// Stand-in for the platform SDK (not the maker's code): the invite dialog, task-event class 101.
package net.talveren.asdk.api.ui;

import android.app.Activity;

public class InviteDialog extends TaskDialog {
	public InviteDialog(Activity activity) {
		super(activity, 101);
	}
}
