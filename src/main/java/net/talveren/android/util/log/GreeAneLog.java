/*
 * Collects log messages at four levels, checks each against one shared minimum level, and sends
 * each kept message both to Android's Logcat and to an in-memory buffer. flush later writes the
 * buffered lines into a new timestamped file under a tmp directory on external storage, after a
 * header with the SDK and extension versions. All state is static, so every caller in the process
 * shares one level and one buffer, and setLevel affects only messages logged after it. The FRE
 * function classes in this package expose setLevel, flush and message printing to ActionScript.
 */
package net.talveren.android.util.log;

import android.os.Environment;
import android.util.Log;

import com.adobe.fre.FREObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeAneExtension;
import net.talveren.asdk.api.GreePlatform;

/**
 * ANE ログ出力クラス
 *
 */
public class GreeAneLog
{
	/**
	 * ログレベル
	 */
	public static final int LOG_DEBUG = 0;
	public static final int LOG_INFO = 1;
	public static final int LOG_WARN = 2;
	public static final int LOG_ERROR = 3;

	/**
	 * Higher than every level, so setting it makes each check currentLogLevel <= level fail and
	 * silences all output; for error, 9 <= 3 is false.
	 */
	public static final int LOG_OFF = 9;

	private static String tag = "GreeAneLog";	/* *< ログ出力タイトル */

	/**
	 * Private and never reassigned in this class, so every message that passes the level check is
	 * also buffered.
	 */
	private static boolean logFile = true;	/* *< ログファイル出力有無 */

	/**
	 * Grows with each kept message. flush writes the lines without removing them, so each file
	 * holds every line buffered since the class loaded.
	 */
	private static ArrayList<String> logBuffer = new ArrayList<String>();	/* *< ログ */

	/**
	 * Messages below this level are dropped. With WARN (2), debug (0) and info (1) fail the check,
	 * while warn and error pass.
	 */
	private static int currentLogLevel = GreeAneLog.LOG_WARN;	//デフォルトログレベルはWARN

	/**
	 * ログレベル設定
	 * @param level
	 */
	public static void setLevel(int level)
	{
		currentLogLevel = level;
	}

	/**
	 * ログ出力
	 * @param level		ログレベル
	 * @param logStr	ログ文字列
	 */
	private static void printLog(int level, String logStr)
	{

		//ログレベル文字列を用意
		String logLevelStr = null;
		// printLog is called only with the four level constants, so one of these cases always sets
		// the label.
		switch (level)
		{
		case LOG_DEBUG:
			logLevelStr = "DEBUG";
			break;

		case LOG_INFO:
			logLevelStr = "INFO";
			break;

		case LOG_WARN:
			logLevelStr = "WARN";
			break;

		case LOG_ERROR:
			logLevelStr = "ERROR";
			break;
		}

		//ログ文字列をフォーマット
		String formatedLog = String.format("%s [%s %s] %s", getTimeStr(), tag, logLevelStr, logStr);

		//ログをバッファ
		logBuffer.add(formatedLog);
	}

	/**
	 * SDカードの有無確認
	 */
	private static boolean isSdCardWriteable()
	{
		// Writing needs the state to be exactly MEDIA_MOUNTED, so a read-only mount counts as not
		// writeable.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

	}

	/**
	 * 現在時刻文字列の作成
	 * @return	現在時刻文字列
	 */
	private static String getTimeStr()
	{
		// The pattern gives year, month and day, then hour, minute and second, then milliseconds,
		// so the strings sort in time order and also serve as log file names.
		Date date = new Date();
		// フォーマット
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
		return sdf.format(date);
	}

	/**
	 * バッファされたログをログファイルに出力
	 */
	public static FREObject flush()
	{
		// Stays null on success, so the FRE caller gets null unless writing failed.
		FREObject ret = null;
		if (isSdCardWriteable())
		{
			String logPath = Environment.getExternalStorageDirectory().getPath() + "/tmp";

			StringBuilder sb = new StringBuilder();
			// Header lines end with CR LF, while the buffered lines below end with the platform
			// separator written by newLine.
			sb.append("=========================================\r\n");
			sb.append("GREE Platform SDK for AIR\r\n");
			sb.append("Platform=[Androids]\r\n");
			sb.append(String.format("SDK version=[%s]\r\n", GreePlatform.getSdkVersion()));
			sb.append(String.format("SDK build version=[%s]\r\n", GreePlatform.getSdkBuild()));
			sb.append(String.format("ANE build version=[%s]\r\n", GreeAneExtension.VERSION));
			sb.append("=========================================\r\n");

			//ログファイルを作成
			String fileName = String.format("%s/%s.log", logPath, getTimeStr());
			File logFile = new File(fileName);
			// mkdir creates only the last directory, tmp, so the storage root must already exist;
			// if tmp is missing the stream fails to open and the exception is returned.
			logFile.getParentFile().mkdir();

			BufferedWriter bw = null;
			try
			{
				//ログファイルに書き出し
				// The timestamped name gives each flush its own file, so append mode matters only
				// if two flushes share a millisecond.
				FileOutputStream fileOutputStream = new FileOutputStream(logFile, true);
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
				bw = new BufferedWriter(outputStreamWriter);
				bw.write(sb.toString());

				for (String m : logBuffer)
				{
					bw.write(m);
					bw.newLine();
				}

				bw.flush();
				bw.close();
			}
			catch (Exception e)
			{
				ret = GreeAneException.createException(e);
			}
			finally
			{
				// A failed write still closes the file. Closing twice does nothing.
				if (bw != null)
				{
					try
					{
						bw.close();
					}
					catch (IOException e)
					{
					}
				}
			}
		}
		else
		{
			// If the level allows, this message is itself buffered and appears in the next
			// successful flush; null is returned in this case.
			GreeAneLog.error("Please insert your SD card to create a Logfile.");
		}

		return ret;
	}

	/**
	 * ログ出力
	 * @param logStr
	 */
	public static void debug(String logStr)
	{
		if(currentLogLevel <= GreeAneLog.LOG_DEBUG)
		{
			if(logFile)
			{
				printLog(GreeAneLog.LOG_DEBUG, logStr);
			}
			Log.d(tag, logStr);
		}
	}

	/**
	 * ログ出力
	 * @param logStr
	 * @param params
	 */
	public static void debug(String logStr, Object...params)
	{
		if(currentLogLevel <= GreeAneLog.LOG_DEBUG)
		{
			// Formatting runs only after the level check, so a filtered call skips the format
			// work, although the caller has already evaluated the arguments.
			String str = String.format(logStr, params);

			if(logFile)
			{
				printLog(GreeAneLog.LOG_DEBUG, str);
			}
			Log.d(tag, str);
		}
	}


	/**
	 * 例外処理が発生した時のログ出力
	 * @param logStr　ログ文字列
	 * @param e		例外クラス
	 */
	public static void debug(String logStr, Throwable e)
	{
		if(currentLogLevel <= GreeAneLog.LOG_DEBUG)
		{
			// The buffer gets the message and the throwable's toString on a second line, while
			// Logcat receives the throwable itself and prints its stack trace.
			String str = String.format("%s\n%s", logStr, e.toString());

			if(logFile)
			{
				printLog(GreeAneLog.LOG_DEBUG, str);
			}
			Log.d(tag, logStr, e);
		}
	}




	/**
	 * ログ出力
	 * @param logStr
	 */
	public static void info(String logStr)
	{
		if(currentLogLevel <= GreeAneLog.LOG_INFO)
		{
			if(logFile)
			{
				printLog(GreeAneLog.LOG_INFO, logStr);
			}

			Log.i(tag, logStr);
		}
	}

	/**
	 * ログ出力
	 * @param logStr
	 * @param params
	 */
	public static void info(String logStr, Object...params)
	{
		if(currentLogLevel <= GreeAneLog.LOG_INFO)
		{
			// Same flow as the debug variant, with the INFO label and Logcat priority.
			String str = String.format(logStr, params);
			if(logFile)
			{
				printLog(GreeAneLog.LOG_INFO, str);
			}
			Log.i(tag, str);
		}
	}


	/**
	 * 例外処理が発生した時のログ出力
	 * @param logStr　ログ文字列
	 * @param e		例外クラス
	 */
	public static void info(String logStr, Throwable e)
	{
		if(currentLogLevel <= GreeAneLog.LOG_INFO)
		{
			String str = String.format("%s\n%s", logStr, e.toString());
			if(logFile)
			{
				printLog(GreeAneLog.LOG_INFO, str);
			}
			Log.i(tag, logStr, e);
		}
	}

	/**
	 * ログ出力
	 * @param logStr
	 */
	public static void warn(String logStr)
	{
		if(currentLogLevel <= GreeAneLog.LOG_WARN)
		{
			if(logFile)
			{
				printLog(GreeAneLog.LOG_WARN, logStr);
			}
			Log.w(tag, logStr);
		}
	}

	/**
	 * ログ出力
	 * @param logStr
	 * @param params
	 */
	public static void warn(String logStr, Object...params)
	{
		if(currentLogLevel <= GreeAneLog.LOG_WARN)
		{
			String str = String.format(logStr, params);

			if(logFile)
			{
				printLog(GreeAneLog.LOG_WARN, str);
			}
			Log.w(tag, str);
		}
	}


	/**
	 * 例外処理が発生した時のログ出力
	 * @param logStr　ログ文字列
	 * @param e		例外クラス
	 */
	public static void warn(String logStr, Throwable e)
	{
		if(currentLogLevel <= GreeAneLog.LOG_WARN)
		{
			String str = String.format("%s\n%s", logStr, e.toString());
			if(logFile)
			{
				printLog(GreeAneLog.LOG_WARN, str);
			}
			Log.w(tag, logStr, e);
		}
	}


	/**
	 * ログ出力
	 * @param logStr
	 */
	public static void error(String logStr)
	{
		if(currentLogLevel <= GreeAneLog.LOG_ERROR)
		{
			if(logFile)
			{
				printLog(GreeAneLog.LOG_ERROR, logStr);
			}
			Log.e(tag, logStr);
		}
	}

	/**
	 * ログ出力
	 * @param logStr
	 * @param params
	 */
	public static void error(String logStr, Object...params)
	{
		if(currentLogLevel <= GreeAneLog.LOG_ERROR)
		{
			String str = String.format(logStr, params);
			if(logFile)
			{
				printLog(GreeAneLog.LOG_ERROR, str);
			}
			Log.e(tag, str);
		}
	}


	/**
	 * 例外処理が発生した時のログ出力
	 * @param logStr　ログ文字列
	 * @param e		例外クラス
	 */
	public static void error(String logStr, Throwable e)
	{
		if(currentLogLevel <= GreeAneLog.LOG_ERROR)
		{
			// As in debug, only the buffered text carries e.toString, while Logcat gets the
			// throwable.
			String str = String.format("%s\n%s", logStr, e.toString());
			if(logFile)
			{
				printLog(GreeAneLog.LOG_ERROR, str);
			}
			Log.e(tag, logStr, e);
		}
	}
}
