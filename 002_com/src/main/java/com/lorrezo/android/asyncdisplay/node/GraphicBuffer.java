/*
 * Holds one bitmap and its Canvas behind a read-write lock: a writer calls lockCanvas, draws, then
 * unlockCanvas, and keeps the write lock the whole time, while readers wrap draw between drawLock
 * and drawUnlock. The bitmap is taken from BitmapManager and handed back on release. After
 * unlockCanvas the buffer keeps the data id it was drawn for, so isValid(dataId) reports whether
 * its pixels belong to that data.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

import com.lorrezo.android.asyncdisplay.data.BindData;
import com.lorrezo.android.asyncdisplay.nativecode.Bitmaps;

import java.util.concurrent.locks.ReentrantReadWriteLock;

class GraphicBuffer {

	private static final boolean DEBUG = false;

	private static final String TAG = "GraphicBuffer";

	private Canvas mCanvas;
	private Bitmap mBitmap;
	private int mWidth;
	private int mHeight;

	private BitmapManager mBitmapManager;

	private int mSavedCount;

	private Object mDataId;

	private ReentrantReadWriteLock mReadWriteLock;

	private static int NEXT_ID = 0;

	private int mId;

	GraphicBuffer(int width, int height) {
		mBitmapManager = BitmapManager.getInstance();
		mSavedCount = -1;
		mDataId = null;
		mReadWriteLock = new ReentrantReadWriteLock();
		mId = -1;
		setSize(width, height);
	}

	/**
	 * Sizes of zero or below are ignored. The bitmap is replaced only when it is smaller than the
	 * request, so the kept size can be below the bitmap's: a 200x100 bitmap serves 150x80
	 * unchanged, while 250x100 needs a new one. If no bitmap is obtained, the size drops to 0x0
	 * and isValid turns false.
	 */
	private void setSize(int width, int height) {
		if (width <= 0 || height <= 0)
			return;
		if (mWidth != width || mHeight != height) {
			if (mBitmap == null || mBitmap.getWidth() < width || mBitmap.getHeight() < height) {
				Bitmap old = mBitmap;
				Bitmap bm = mBitmapManager.acquireBitmap(old, width, height, Bitmap.Config.ARGB_8888);
				if (bm != null) {
					mBitmap = bm;
					mCanvas = onCreateCanvas(mBitmap);
				} else {
					mBitmap = null;
					mCanvas = null;
				}
			}
			if (mBitmap == null) {
				mWidth = mHeight = 0;
			} else {
				mWidth = width;
				mHeight = height;
			}
		}
	}

	void copyTo(GraphicBuffer buffer, Region region) {
		Bitmaps.copyBitmap(buffer.mBitmap, mBitmap, region);
	}

	void draw(Canvas canvas, Rect src, Rect dst, Paint paint) {
		if (isValid()) {
			canvas.drawBitmap(mBitmap, src, dst, paint);
		}
	}

	void drawLock() {
		mReadWriteLock.readLock().lock();
	}

	void drawUnlock() {
		mReadWriteLock.readLock().unlock();
	}

	int getHeight() {
		return mHeight;
	}

	int getWidth() {
		return mWidth;
	}

	boolean isValid() {
		return mBitmap != null && mCanvas != null && mWidth > 0 && mHeight > 0;
	}

	boolean isValid(Object dataId) {
		return BindData.idEquals(mDataId, dataId) && isValid();
	}

	Canvas lockCanvas() {
		return lockCanvas(null);
	}

	Canvas lockCanvas(Rect dirty) {
		Canvas canvas = null;
		if (isValid()) {
			mReadWriteLock.writeLock().lock();
			// Checked again under the write lock because release may have freed the bitmap while
			// this thread waited; here the lock is dropped and null returned, so unlock only after
			// a non-null canvas.
			if (!isValid()) {
				mReadWriteLock.writeLock().unlock();
				return null;
			}
			mSavedCount = mCanvas.save();
			if (dirty != null)
				mCanvas.clipRect(dirty);
			canvas = mCanvas;
		}
		return canvas;
	}

	protected Canvas onCreateCanvas(Bitmap bitmap) {
		return new Canvas(bitmap);
	}

	protected void onRelease() {
		if (mBitmap != null) {
			mBitmapManager.returnBitmap(mBitmap);
			mBitmap = null;
		}
		mCanvas = null;
		mSavedCount = -1;
		mWidth = mHeight = 0;
	}

	void release() {
		mReadWriteLock.writeLock().lock();
		onRelease();
		mReadWriteLock.writeLock().unlock();
	}

	@Override
	public String toString() {
		if (mId == -1) {
			mId = ++NEXT_ID;
		}
		return TAG + " #" + mId;
	}

	void unlockCanvas(Canvas canvas) {
		unlockCanvas(canvas, null);
	}

	void unlockCanvas(Canvas canvas, Object dataId) {
		// The write lock is released even when the canvas does not match, so every call must
		// follow a lockCanvas that returned a canvas.
		if (canvas == mCanvas && mSavedCount >= 0) {
			mCanvas.restoreToCount(mSavedCount);
			mSavedCount = -1;
			mDataId = dataId;
		}
		mReadWriteLock.writeLock().unlock();
	}

}
