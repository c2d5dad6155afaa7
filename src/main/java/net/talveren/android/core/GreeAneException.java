/*
 * Builds AneExceptionInfo objects for the ActionScript side, each carrying an integer type and a
 * message. The Exception overload logs the stack trace and sends that text as the message with
 * type 0. The platform and illegal-state helpers use types 1 and 2 with fixed or formatted text.
 */
package net.talveren.android.core;

import com.adobe.fre.FREObject;

import java.io.PrintWriter;
import java.io.StringWriter;

import net.talveren.android.util.log.GreeAneLog;

public class GreeAneException {
	/***********************************************************************
	 * 
	 * Constant
	 * 
	 ***********************************************************************/
	private static final String CLASS_NAME_EXCEPTION_INFO = "net.talveren.ane.core.AneExceptionInfo";
	
	/**
	 * These integers are what the ActionScript side receives in the exceptionType property.
	 */
	private static final int EXCEPTION              = 0;
	private static final int PLATFORM_EXCEPTION     = 1;
	private static final int ILLEGAL_STATE_EXCEPTION = 2;

	/***********************************************************************
	 * 
	 * createException
	 * 
	 ***********************************************************************/
	public static FREObject createException(int exceptionType, String message) {
		// If newObject throws, null is returned. If a later setProperty throws, the object is
		// returned with that property left unset.
		FREObject exceptionObject = null;
		
		try {
			exceptionObject = FREObject.newObject(CLASS_NAME_EXCEPTION_INFO, null);
			
			exceptionObject.setProperty("exceptionType", FREObject.newObject(exceptionType));
			exceptionObject.setProperty("exceptionMessage", FREObject.newObject(message));
		} catch (Exception e) {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			GreeAneLog.error(sw.toString());
		}
		
		return exceptionObject;		
	}
	
	/***********************************************************************
	 * 
	 * createException(Exception specified)
	 * 
	 ***********************************************************************/
	public static FREObject createException(Exception e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		GreeAneLog.error(sw.toString());
		
		// The full stack trace text, not just the exception message, becomes exceptionMessage, and
		// it is logged a second time if building the object fails.
		return createException(EXCEPTION, sw.toString());
	}
	
	/***********************************************************************
	 * 
	 * createPlatformException
	 * 
	 ***********************************************************************/
	public static FREObject createPlatformException() {
		return createException(PLATFORM_EXCEPTION, "Called on non-compliant platform.");
	}
	
	/***********************************************************************
	 * 
	 * CreateIllegalStateException
	 * 
	 ***********************************************************************/
	public static FREObject CreateIllegalStateException(String message) {
		// For example, a message of "timeout" becomes "Illegal state:[timeout]" with type 2.
		return createException(ILLEGAL_STATE_EXCEPTION, String.format("Illegal state:[%s]", message));
	}
}
