/*
 * Wraps a SightCameraTextureView so that its reLayout call can run later as a Runnable.
 */
package tv.danmaku.ijk.media.widget;

class SightCameraTextureViewReLayoutRunnable implements Runnable {
	final SightCameraTextureView mView;

	SightCameraTextureViewReLayoutRunnable(
			SightCameraTextureView view) {
		this.mView = view;
	}

	public void run() {
		mView.reLayout();
	}
}
