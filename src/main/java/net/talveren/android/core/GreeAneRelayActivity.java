/*
 * Relays launches. A non-MAIN launch stores its data URI in a static field that getIntentData
 * reads later. When the SDK flag shows it is not yet initialized, the app's AppEntry activity is
 * started. Every path ends with the activity finishing itself.
 */
package net.talveren.android.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import net.talveren.android.util.log.GreeAneLog;

public class GreeAneRelayActivity extends Activity {
	public static String getIntentData() {
		String uri = null;
		if(intentData != null) {
			uri = intentData.toString();
		}
		
		GreeAneLog.debug("getIntetnData() intent=[%s]", uri);
		return uri;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		GreeAneLog.debug("GreeAneRelayActivity");
		super.onCreate(savedInstanceState);
		
		if(!"android.intent.action.MAIN".equals(getIntent().getAction())) {
			intentData =  getIntent().getData();
			GreeAneLog.debug("uri=[%s]", intentData);
		}
		
		if(GreeAneExtension.initializeSdk == false) {
			Intent nextIntent = new Intent();
			String app_name = this.getPackageName() + ".AppEntry";
			nextIntent.setClassName(this, app_name);
			startActivity(nextIntent);			
		}

		finish();
	}
	/**
	 * Kept across instances and replaced only by a later non-MAIN launch, so a MAIN launch leaves
	 * the earlier URI in place.
	 */
	private static Uri intentData;
}
