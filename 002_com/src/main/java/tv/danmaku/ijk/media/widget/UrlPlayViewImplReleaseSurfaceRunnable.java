/*
 * Releases the view's display surface if one exists and nulls the field, so a repeated run does
 * nothing.
 */
package tv.danmaku.ijk.media.widget;

class UrlPlayViewImplReleaseSurfaceRunnable implements Runnable {
	final UrlPlayViewImpl mImpl;

	UrlPlayViewImplReleaseSurfaceRunnable(UrlPlayViewImpl impl) {
		this.mImpl = impl;
	}

	public void run() {
		if (mImpl.mDisplaySurface != null) {
			mImpl.mDisplaySurface.release();
			mImpl.mDisplaySurface = null;
		}
	}
}
