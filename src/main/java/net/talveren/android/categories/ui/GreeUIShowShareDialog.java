/*
 * Turns ActionScript arguments into a share-dialog request: message (args[0]), optional pixel
 * bytes (args[1]), width and height (args[2], args[3]) and image URLs (args[4]). Each 4-byte ARGB
 * group becomes one packed pixel of a new ARGB_8888 bitmap, which goes to the category's
 * showShareDialog. Success returns null; any exception returns an error object.
 */
package net.talveren.android.categories.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.ByteBuffer;

import net.talveren.android.core.GreeAneException;
import net.talveren.android.core.GreeUIContext;
import net.talveren.android.util.log.GreeAneLog;

/**
 * Bridge class for showing the share dialog of the Android Native GREE
 * SDK.
 * 
 */
public class GreeUIShowShareDialog implements FREFunction {

	/**
	 * Main method.
	 * 
	 * @param FREContext
	 *            An extended object of the FREContext object.
	 * @param FREObject[]
	 *            Arguments of the ActionScript method's FREObject.
	 * 
	 * @return FREObject Return value of the ActionScript method's FREObject.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		GreeAneLog.debug("call GreeUIShowShareDialog");
		FREObject returnValue = null;
		try {
			GreeUIContext ctx = (GreeUIContext) context;
			
			String message = args[0].getAsString();
			GreeAneLog.debug("message=[%s]", message);
			
			String image_urls = args[4].getAsString();
			GreeAneLog.debug("image_urls=[%s]", image_urls);
			
			int width = args[2].getAsInt();
			int height = args[3].getAsInt();
			
			Bitmap bmp = null;
			FREByteArray imageBytes = (FREByteArray) args[1];
			// With no byte array, no bitmap is built and null is passed as the image.
			if (imageBytes != null) {
				// The byte array must be acquired before reading its length and buffer; the
				// finally block releases it even when reading fails.
				imageBytes.acquire();
				int[] pixels;
				try {
					int length = (int) imageBytes.getLength();
					byte[] argbBytes = new byte[length];
					ByteBuffer buffer = imageBytes.getBytes();
					buffer.get(argbBytes);
					pixels = new int[width * height];
					// j advances four bytes per pixel and i one pixel, so a 2x2 image reads 16
					// bytes into pixels[0..3].
					for (int j = 0, i = 0; j < length; j += 4, i++) {
						// Masking with 0xFF turns a signed byte into 0-255, so byte -1 becomes
						// 255.
						int alpha	= argbBytes[j]	& 0xFF;
						int red		= argbBytes[j + 1] & 0xFF;
						int green	= argbBytes[j + 2] & 0xFF;
						int blue	= argbBytes[j + 3] & 0xFF;
						pixels[i] = Color.argb(alpha, red, green, blue);
					}
				} finally {
					imageBytes.release();
				}

				bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				// Stride equals width, so rows are read back to back with no padding.
				bmp.setPixels(pixels, 0, width, 0, 0, width, height);
			}
			
			ctx.getCategory().showShareDialog(ctx, message, bmp, image_urls);
		} catch (Exception e) {
			returnValue = GreeAneException.createException(e);
		}
		return returnValue;
	}
}
