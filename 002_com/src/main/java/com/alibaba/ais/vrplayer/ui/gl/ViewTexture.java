/*
 * NTexture loaded the same way, plus a static holder for one shared bitmap that recycleBitmap
 * frees.
 */
package com.alibaba.ais.vrplayer.ui.gl;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

public class ViewTexture extends NTexture {
	private final static BlockingQueue pool = new ArrayBlockingQueue<>(1);

	private static volatile BitmapHolder holder;

	public ViewTexture(final String name, final Callable loader) {
		super(name, loader);
	}

	/**
	 * Recycles the held bitmap and drops the holder; does nothing when no holder is set.
	 */
	public static void recycleBitmap() {
		if (holder != null) {
			holder.bitmap.recycle();
			holder = null;
		}
	}
}
