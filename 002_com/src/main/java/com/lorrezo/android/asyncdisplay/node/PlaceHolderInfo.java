/*
 * Bounds and colour of a placeholder; clone gives a copy with its own Rect, so changing the copy's
 * bound leaves the original alone.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Rect;

public class PlaceHolderInfo implements Cloneable {
	Rect bound = new Rect();
	int color;

	@Override
	public PlaceHolderInfo clone() throws CloneNotSupportedException {
		try {
			PlaceHolderInfo info = (PlaceHolderInfo) super.clone();
			info.bound = new Rect(bound);
			info.color = color;
			return info;
		} catch (Throwable e) {
			throw PlaceHolderInfo.<RuntimeException>sneakyThrow(e);
		}
	}

	// Rethrows the given throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
