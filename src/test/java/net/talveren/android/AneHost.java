/*
 * Static state outlives each test, so every host first clears the server data, the SDK-initialized
 * flag and the log level, and only then can a context be created. Contexts from one host share its
 * extension and its Activity.
 */
package net.talveren.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.util.log.GreeAneLog;
import net.talveren.asdk.api.PlatformServer;

import org.robolectric.Robolectric;

/**
 * Plays the AIR application for the tests and the example: starts from an empty SDK stand-in, builds
 * the Activity, hands it to the runtime, and calls context functions by name with ActionScript values.
 */
public final class AneHost {
	public final GreeAneExtension extension = new GreeAneExtension();
	public final Activity activity;

	public AneHost() {
		PlatformServer.reset();
		GreeAneExtension.initializeSdk = false;
		// Debug logging on, so that every log format runs with the values it is given.
		GreeAneLog.setLevel(GreeAneLog.LOG_DEBUG);
		// setup() takes the Activity through create, start and resume, and the Activity is
		// registered with FREContext before any context function runs.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREContext.setActivity(activity);
	}

	public FREContext context(String id) {
		return extension.createContext(id);
	}

	/** Platform initialize, as the game calls it first, with app id "app-1" and no options. */
	public static void initialize(FREContext platform) throws Exception {
		call(platform, "initialize", "app-1", "Game", "key", "secret", new String[0], new String[0]);
	}

	public static FREObject call(FREContext context, String function, Object... args) throws Exception {
		FREObject[] values = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			values[i] = value(args[i]);
		}
		// An unknown function name gets null from the map and throws NullPointerException here.
		return context.getFunctions().get(function).call(context, values);
	}

	/** Runs what is due on the main looper until the context has dispatched count events. */
	public static void awaitEvents(FREContext context, int count) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// The do-while idles the looper at least once. sleep() sits last in the condition, so it
		// runs only while more events are due and the 10 s limit has not passed, and its true
		// result keeps the loop going.
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (context.getStatusEvents().size() < count && System.currentTimeMillis() < end && sleep());
	}

	private static boolean sleep() throws InterruptedException {
		Thread.sleep(10);
		return true;
	}

	/** An ActionScript value: String, Integer, Double, Boolean or String[] (an Array) as given. */
	public static FREObject value(Object arg) throws Exception {
		if (arg == null || arg instanceof FREObject) {
			return (FREObject) arg;
		} else if (arg instanceof Integer) {
			return FREObject.newObject((Integer) arg);
		} else if (arg instanceof Double) {
			return FREObject.newObject((Double) arg);
		} else if (arg instanceof Boolean) {
			return FREObject.newObject((Boolean) arg);
		} else if (arg instanceof Object[]) {
			Object[] elements = (Object[]) arg;
			FREArray array = FREArray.newArray(elements.length);
			for (int i = 0; i < elements.length; i++) {
				array.setObjectAt(i, value(elements[i]));
			}
			return array;
		}
		return FREObject.newObject((String) arg);
	}
}
