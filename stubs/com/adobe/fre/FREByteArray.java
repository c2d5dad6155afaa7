// Stand-in for the AIR runtime (not Adobe's code): an ActionScript ByteArray. Its bytes are readable
// between acquire and release.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREByteArray extends FREObject {
	private final byte[] bytes;
	private boolean acquired;

	private FREByteArray(byte[] bytes) {
		super("flash.utils.ByteArray");
		this.bytes = bytes.clone();
	}

	/**
	 * The AIR runtime's newByteArray takes no bytes; this one starts from a copy.
	 */
	public static FREByteArray newByteArray(byte[] bytes) {
		return new FREByteArray(bytes);
	}

	public void acquire() {
		acquired = true;
	}

	public long getLength() {
		return bytes.length;
	}

	public ByteBuffer getBytes() {
		if (!acquired) {
			throw new IllegalStateException("ByteArray not acquired");
		}
		return ByteBuffer.wrap(bytes);
	}

	public void release() {
		acquired = false;
	}
}
