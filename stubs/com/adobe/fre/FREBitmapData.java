// Stand-in for the AIR runtime (not Adobe's code): an ActionScript BitmapData with 4 bytes a pixel,
// readable and writable between acquire and release.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject {
	private final int width;
	private final int height;
	private final ByteBuffer bits;
	private boolean acquired;

	private FREBitmapData(int width, int height, Byte[] fillColor) {
		super("flash.display.BitmapData");
		this.width = width;
		this.height = height;
		bits = ByteBuffer.allocate(width * height * 4);
		for (int i = 0; i < bits.capacity(); i++) {
			bits.put(i, fillColor[i % 4]);
		}
	}

	public static FREBitmapData newBitmapData(int width, int height, boolean transparent, Byte[] fillColor)
			throws FREWrongThreadException {
		// Ignores transparent, unlike the AIR runtime, which uses it to make the bitmap with or
		// without alpha.
		return new FREBitmapData(width, height, fillColor);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void acquire() {
		acquired = true;
	}

	public ByteBuffer getBits() {
		if (!acquired) {
			throw new IllegalStateException("BitmapData not acquired");
		}
		bits.rewind();
		return bits;
	}

	public void release() {
		acquired = false;
	}
}
