package net.talveren.android.categories.ui.handler;

import android.os.Handler;
import android.os.Message;

import net.talveren.android.core.GreeAneExtension;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Handler class for callback processing of a transmission of the dialog. 
 * 
 */
public class GreeUIDialogHandler extends Handler {
	private static final int OPENED = 1;
	private static final int CLOSED = 2;
	private GreeUIContext context;
	private String eventType;
	
	/**
	 * Constructor.
	 * 
	 * @param ctx
	 *            Instance of the extended FREContext object.
	 * @param type
	 * 			  ShowDialog call event.
	 */
	public GreeUIDialogHandler(GreeUIContext ctx, String type) {
		context = ctx;
		eventType = type;
	}
	
	@Override
	public void handleMessage(Message msg) {
		GreeAneLog.debug("Dialog handleMessage.");
		String arg = "";
		// Only OPENED and CLOSED are handled; any other message code is ignored.
		switch (msg.what) {
		case OPENED:
			GreeAneLog.debug("Dialog opened.");
			context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_OPENED);
			break;
		case CLOSED:
			GreeAneLog.debug("Dialog closed.");
			// A null payload is passed on as an empty string.
			if(msg.obj != null) {
				arg = msg.obj.toString();
			}
			// The category hears of the close before the status event is dispatched to
			// ActionScript.
			context.getCategory().callbackCloseDialog(eventType, arg);
			context.dispatchStatusEventAsync(eventType, GreeAneExtension.PROCESS_CLOSED);
			break;
		}
	}
}
