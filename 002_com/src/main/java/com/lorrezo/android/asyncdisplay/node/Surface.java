/*
 * Up to three GraphicBuffers are cycled between a front buffer, which is the last posted frame,
 * the idle list and one locked buffer. A writer calls lockCanvas, which takes an idle buffer or
 * creates one and copies the area outside the dirty rect from the front buffer, then draws and
 * calls unlockCanvas, which makes the locked buffer the new front and puts the old front on the
 * idle list. draw paints the front buffer under its read lock. mLocker guards the front buffer,
 * the idle list and the size, while mBuffers and mLockedBuffer are changed without it.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

import com.lorrezo.android.asyncdisplay.util.LG;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Surface {

	private static final String TAG = "Surface";

	private int mHeight;
	private int mWidth;

	private GraphicBuffer mFrontBuffer;
	private GraphicBuffer mLockedBuffer;
	private List mBuffers;
	private List mIdleBuffers = new ArrayList();

	private static final int MAX_BUFFER_COUNT = 3;

	private Rect mSrcRect;

	private WeakReference mCallback;

	private final Object mLocker = new Object();

	Surface() {
		mBuffers = new ArrayList();
		mSrcRect = new Rect();
	}

	public boolean draw(Canvas canvas, Rect dst, Paint paint, Object dataId) {
		GraphicBuffer buffer;
		synchronized (mLocker) {
			if (mFrontBuffer == null) {
				return false;
			}
			buffer = mFrontBuffer;
			// The source is cut to the smaller of surface and destination, and the same rect is
			// used as the target: a 100x50 surface with an 80x60 dst gives (0,0,80,50).
			mSrcRect.set(0, 0, Math.min(mWidth, dst.width()), Math.min(mHeight, dst.height()));
			// Taking the read lock while still holding mLocker means that once this buffer goes
			// idle and is picked by lockCanvas, its write lock waits until this draw ends.
			buffer.drawLock();
		}
		try {
			// False when the front buffer was posted for a different data id.
			if (!buffer.isValid(dataId)) {
				return false;
			}
			onDraw(buffer, canvas, mSrcRect, mSrcRect, paint);
		} finally {
			buffer.drawUnlock();
		}
		return true;
	}

	public void invalidate() {
		GraphicBuffer buffer;
		synchronized (mLocker) {
			buffer = mFrontBuffer;
			// Parks the front buffer as idle, so draw returns false until a new frame is posted.
			mFrontBuffer = null;
			if (buffer != null) {
				mIdleBuffers.add(buffer);
			}
		}
	}

	public boolean isValid() {
		synchronized (mLocker) {
			return mWidth > 0 && mHeight > 0;
		}
	}

	public Canvas lockCanvas(Rect dirty) {
		// Only one buffer can be locked at a time; unlockCanvas must come first.
		if (mLockedBuffer != null) {
			LG.e(TAG, "Surface.lockCanvas failed: already locked");
			return null;
		}
		Canvas canvas = null;
		GraphicBuffer buffer;
		GraphicBuffer front;
		synchronized (mLocker) {
			buffer = mIdleBuffers.isEmpty() ? null : (GraphicBuffer) mIdleBuffers.remove(0);
			front = mFrontBuffer;
		}
		if (buffer == null) {
			// All three buffers are in use as front and locked.
			if (mBuffers.size() >= MAX_BUFFER_COUNT) {
				LG.e(TAG, "Surface.lockCanvas failed, no free buffer");
				return null;
			}
			buffer = onCreateBuffer(mWidth, mHeight);
			mBuffers.add(buffer);
		}
		canvas = buffer.lockCanvas(dirty);
		if (canvas != null) {
			if (front != null) {
				// Carry over the area outside the dirty rect from the front buffer;
				// if that fails, the whole surface has to be redrawn.
				Region region = new Region(0, 0, mWidth, mHeight);
				// For a 100x100 surface and dirty (0,0,100,40), the region left to copy is
				// (0,40,100,100).
				region.op(dirty, Region.Op.DIFFERENCE);
				if (!region.isEmpty()) {
					try {
						front.copyTo(buffer, region);
					} catch (RuntimeException e) {
						// The dirty rect is widened to the whole surface and the clip replaced,
						// telling the caller to redraw everything.
						dirty.set(0, 0, mWidth, mHeight);
						canvas.clipRect(dirty, Region.Op.REPLACE);
					}
				}
			}
			mLockedBuffer = buffer;
		}
		return canvas;
	}

	protected GraphicBuffer onCreateBuffer(int width, int height) {
		return new GraphicBuffer(width, height);
	}

	protected void onDraw(GraphicBuffer buffer, Canvas canvas, Rect src, Rect dst, Paint paint) {
		buffer.draw(canvas, src, dst, paint);
	}

	public void prepare() {
		prepare(3);
	}

	/**
	 * Creates just enough buffers to reach count, capped at 3: with one buffer, prepare(3) makes
	 * two more; prepare(5) acts like prepare(3).
	 */
	public void prepare(int count) {
		if (count > 3) {
			count = 3;
		}
		int delta = count - mBuffers.size();
		if (delta > 0) {
			final List buffers = new ArrayList(delta);
			for (; delta > 0; --delta) {
				GraphicBuffer buffer = onCreateBuffer(mWidth, mHeight);
				buffers.add(buffer);
			}
			mBuffers.addAll(buffers);
			synchronized (mLocker) {
				this.mIdleBuffers.addAll(buffers);
			}
		}
	}

	public void release() {
		if (mLockedBuffer != null) {
			LG.e(TAG, "release in locked state");
		}
		// The callback hears about destruction before the buffers are freed; buffer.release waits
		// for any draw holding its read lock.
		Callback callback = mCallback == null ? null : (Callback) mCallback.get();
		if (callback != null) {
			callback.onSurfaceDestroyed(this);
		}
		mCallback = null;

		for (GraphicBuffer buffer : (List<GraphicBuffer>) mBuffers) {
			buffer.release();
		}
		mBuffers.clear();
		mIdleBuffers.clear();
		mLockedBuffer = null;
		synchronized (mLocker) {
			mFrontBuffer = null;
		}
	}

	public void setCallback(Callback callback) {
		if (callback != null) {
			callback.onSurfaceCreated(this);
		}
		// Stored weakly, so the surface does not keep the callback alive; onSurfaceCreated has
		// already run.
		mCallback = new WeakReference(callback);
	}

	public boolean setSize(int width, int height) {
		boolean changed = false;
		synchronized (mLocker) {
			if (width != mWidth || height != mHeight) {
				mWidth = width;
				mHeight = height;
				changed = true;
			}
		}
		// Every buffer is dropped and one buffer is made at the new size; any frame in progress or
		// posted is lost.
		if (changed) {
			for (GraphicBuffer buffer : (List<GraphicBuffer>) mBuffers) {
				buffer.release();
			}
			mBuffers.clear();
			mLockedBuffer = null;
			synchronized (mLocker) {
				mFrontBuffer = null;
				mIdleBuffers.clear();
			}
			prepare(1);
			Callback callback = mCallback == null ? null : (Callback) mCallback.get();
			if (callback != null) {
				callback.onSurfaceChanged(this);
			}
		}
		return changed;
	}

	public void unlockCanvas(Canvas canvas) {
		unlockCanvas(canvas, null);
	}

	public void unlockCanvas(Canvas canvas, Object dataId) {
		if (mLockedBuffer != null) {
			mLockedBuffer.unlockCanvas(canvas, dataId);
			synchronized (mLocker) {
				GraphicBuffer oldBuffer = mFrontBuffer;
				// The previous front becomes idle for reuse by a later lockCanvas.
				if (oldBuffer != null) {
					mIdleBuffers.add(oldBuffer);
				}
				mFrontBuffer = mLockedBuffer;
			}
			mLockedBuffer = null;
		}
	}

	public void unlockCanvasAndPost(Canvas canvas) {
		unlockCanvasAndPost(canvas, null);
	}

	public void unlockCanvasAndPost(Canvas canvas, Object dataId) {
		unlockCanvas(canvas, dataId);
		Callback callback = mCallback == null ? null : (Callback) mCallback.get();
		// Called after the new frame became the front buffer.
		if (callback != null) {
			callback.onSurfaceRendered(this);
		}
	}

	interface Callback {

		public void onSurfaceChanged(Surface surface);

		public void onSurfaceCreated(Surface surface);

		public void onSurfaceDestroyed(Surface surface);

		public void onSurfaceRendered(Surface surface);

	}
}
