/*
 * Wraps a SightCameraGLESView so that its reLayout call can run as a Runnable.
 */
package tv.danmaku.ijk.media.widget;

class SightCameraGLESViewReLayoutRunnable implements Runnable {
	final SightCameraGLESView mView;

	SightCameraGLESViewReLayoutRunnable(SightCameraGLESView view) {
		this.mView = view;
	}

	public void run() {
		mView.reLayout();
	}
}
