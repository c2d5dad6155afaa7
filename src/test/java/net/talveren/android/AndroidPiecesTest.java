/*
 * Exercises two Android-side pieces of the extension: the resource lookup the SDK is given after
 * platform initialize, and the relay Activity that receives view intents. Both are read through
 * the same platform context. Each test starts from a new host, which resets the shared SDK state.
 */
package net.talveren.android;

import static net.talveren.android.AneHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;

import net.talveren.android.core.GreeAneRelayActivity;
import net.talveren.asdk.api.GreePlatform;
import net.talveren.asdk.api.GreeResourcesImpl;

import air.com.kounosoft.eggupforgree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
	private FREContext platform;

	@Before
	public void setUp() {
		platform = new AneHost().context("Platform");
	}

	private void initialize() throws Exception {
		AneHost.initialize(platform);
	}

	@Test
	public void resourcesGivenToTheSdkAnswerFromTheShippedResources() throws Exception {
		initialize();
		GreeResourcesImpl resources = GreePlatform.getGreeResourcesImpl();
		// Lookups resolve to the app's generated R ids, but app_notification_logo maps onto
		// R.drawable.icon, a different name. A styleable name answers its index within the
		// styleable array, 3 here, not a resource id.
		assertEquals(R.layout.gree_internal_notification, resources.getIdentifier("gree_internal_notification", "layout"));
		assertEquals(R.id.gree_notificationMessageTextView, resources.getIdentifier("gree_notificationMessageTextView", "id"));
		assertEquals(R.string.gree_button_install, resources.getIdentifier("gree_button_install", "string"));
		assertEquals(R.drawable.icon, resources.getIdentifier("app_notification_logo", "drawable"));
		assertEquals(3, resources.getIdentifier("PullToRefresh_ptrMode", "styleable"));
		assertEquals(R.attr.ptrMode, resources.getIdentifier("ptrMode", "attr"));
		assertEquals(0x7f010000, resources.getIdentifier("ptrAdapterViewBackground", "attr"));
		assertThrows(IllegalArgumentException.class, () -> resources.getIdentifier("gree_unknown", "string"));
	}

	@Test
	public void relayActivityKeepsTheUriAndStartsTheAppBeforeInitialize() throws Exception {
		// Before initialize, the relay hands the view intent's URI to the platform context, starts
		// the app's entry Activity and then finishes itself.
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("eggup://open?item=5"));
		Activity relay = Robolectric.buildActivity(GreeAneRelayActivity.class, view).create().get();
		assertEquals("air.com.kounosoft.eggupforgree.AppEntry",
				shadowOf(relay).getNextStartedActivity().getComponent().getClassName());
		assertTrue(relay.isFinishing());
		assertEquals("eggup://open?item=5", call(platform, "getIntentData").getAsString());

		initialize();
		// After initialize, a main intent starts nothing and leaves the earlier URI in place, so
		// getIntentData still answers it.
		Intent main = new Intent(Intent.ACTION_MAIN);
		relay = Robolectric.buildActivity(GreeAneRelayActivity.class, main).create().get();
		assertNull(shadowOf(relay).getNextStartedActivity());
		assertEquals("eggup://open?item=5", call(platform, "getIntentData").getAsString());
	}
}
