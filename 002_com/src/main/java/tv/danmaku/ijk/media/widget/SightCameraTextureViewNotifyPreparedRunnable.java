/*
 * Wraps a SightCameraTextureView so that its notifyPrepared call can be run later as a Runnable.
 */
package tv.danmaku.ijk.media.widget;

class SightCameraTextureViewNotifyPreparedRunnable implements Runnable {
	final SightCameraTextureView mView;

	SightCameraTextureViewNotifyPreparedRunnable(
			SightCameraTextureView view) {
		this.mView = view;
	}

	public void run() {
		mView.notifyPrepared();
	}
}
