/*
 * Drives the debug log context through its function map and reads back, through Robolectric's
 * ShadowLog, what reached Android's log under the GreeAneLog tag. setUp sets level 2 and then
 * clears the captured log, so lines written while setting up are not counted. The flush tests
 * switch the shadow external storage state to decide whether a log file may be written under tmp.
 */
package net.talveren.android;

import static net.talveren.android.AneHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Log;

import com.adobe.fre.FREContext;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {
	private FREContext log;

	@Before
	public void setUp() throws Exception {
		log = new AneHost().context("DebugLog");
		call(log, "setLevel", 2);
		ShadowLog.clear();
	}

	private static List<String> logged() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GreeAneLog")) {
			// Each line is the android.util.Log priority number followed by the message; for
			// example Log.WARN (5) gives "5 a warning".
			lines.add(item.type + " " + item.msg);
		}
		return lines;
	}

	@Test
	public void setLevelHidesLowerLevels() throws Exception {
		assertNull(call(log, "setLevel", 3));
		call(log, "print", 2, "hidden warning");
		call(log, "print", 3, "shown error");
		assertEquals(List.of(Log.ERROR + " shown error"), logged());
	}

	@Test
	public void printLogsAtTheGivenLevelOnly() throws Exception {
		call(log, "print", 2, "a warning");
		// Level 9 matches no level, so nothing is logged for it.
		call(log, "print", 9, "no level");
		assertEquals(List.of(Log.WARN + " a warning"), logged());
	}

	@Test
	public void badArgumentsAnswerTheExceptionObject() throws Exception {
		// A string level, or print with no message, answers an object with exceptionType 0 instead
		// of throwing.
		assertEquals(0, call(log, "setLevel", "debug").getProperty("exceptionType").getAsInt());
		assertEquals(0, call(log, "print", 1).getProperty("exceptionType").getAsInt());
	}

	@Test
	public void flushWritesALogFileUnderTmp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// At level 1, m0 from level 0 is dropped, and m1 to m3 are written as INFO, WARN and
		// ERROR.
		call(log, "setLevel", 1);
		for (int level = 0; level <= 3; level++) {
			call(log, "print", level, "m" + level);
		}
		assertNull(call(log, "flush"));
		File[] files = new File(Environment.getExternalStorageDirectory(), "tmp").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches("\\d{8}_\\d{6}_\\d{3}\\.log"));
		String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
		// The file opens with version lines ended by CRLF, while each log entry ends with a single
		// LF; the trailing $ makes m3 the last entry.
		assertTrue(text, text.contains("SDK version=[1.0.0-standin]\r\nSDK build version=[standin-1]\r\n"));
		String time = "\\d{8}_\\d{6}_\\d{3} ";
		assertTrue(text, Pattern.compile(time + "\\[GreeAneLog INFO\\] m1\n" + time + "\\[GreeAneLog WARN\\] m2\n"
				+ time + "\\[GreeAneLog ERROR\\] m3\n$").matcher(text).find());
		assertFalse(text, text.contains("m0"));
	}

	@Test
	public void flushWritesNothingWithoutStorage() throws Exception {
		// Read-only storage cannot be written, so flush still answers null but creates no tmp
		// directory.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertNull(call(log, "flush"));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "tmp").exists());
	}

	@Test
	public void memoryUsageIsInBytes() throws Exception {
		assertTrue(call(log, "memoryUsage").getAsString().matches("\\d+ Bytes"));
	}
}
