/*
 * A Handler on a worker looper that runs UrlPlayViewImpl playback commands by message code. It
 * holds the view only weakly, so messages arriving after the view is collected are just logged.
 * Drawing codes 0, 5, 6 and 7 first block in checkSurface until the view's surface texture exists,
 * then bind it before acting. Code 8 shuts the worker down: it quits the looper, clears the view's
 * handler and thread under mHandlerLock, releases GL and wakes threads waiting on mQuitLock.
 */
package tv.danmaku.ijk.media.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.VideoPlayParams;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.lang.ref.WeakReference;

final class UrlPlayViewImplPlayHandler extends Handler {
	private WeakReference mReference;
	private Looper mLooper;

	UrlPlayViewImplPlayHandler(UrlPlayViewImpl impl, Looper looper) {
		super(looper);
		mLooper = looper;
		mReference = new WeakReference(impl);
	}

	private void checkSurface() {
		UrlPlayViewImpl impl = (UrlPlayViewImpl) mReference.get();
		if (impl != null) {
			synchronized (impl.mSurfaceLock) {
				if (impl.mSurfaceTexture == null) {

					Logger.D("UrlPlayViewImpl",
							new StringBuilder().append(impl)
									.append("checkSurface and surface not ready")
									.toString());

					try {
						// wait releases mSurfaceLock so another thread can set mSurfaceTexture and
						// notify the lock, which resumes this worker.
						impl.mSurfaceLock.wait();
					} catch (InterruptedException e) {
						// If interrupted, the wait ends and the caller continues with whatever
						// texture is set.
						Logger.E("UrlPlayViewImpl", "", e, new Object[0]);
					}
				}
			}
		}

	}

	public void handleMessage(Message message) {
		UrlPlayViewImpl impl;

		impl = (UrlPlayViewImpl) mReference.get();
		if (impl == null) {
			Logger.D("UrlPlayViewImpl", "outter class is null");
		} else {
			// 9 is the frame-available message, too frequent to log
			if (message.what != 9) {
			      Logger.D("UrlPlayViewImpl", new StringBuilder().append(impl)
                          .append(" handle msg: ").append(message.what).toString());
			}
			
			switch (message.what) {
			case 0: {
				checkSurface();
				impl
						.handleSetSurfaceTexture(impl.mSurfaceTexture);
				// Prepare runs only after the surface texture has been bound.
				impl.handlePrepare();
				break;
			}
			case 1: {
				impl.handleResume();
				break;
			}
			case 3: {
				impl.handleReset();
				break;
			}
			case 4: {
				impl.handleRelease();
				break;
			}
			case 5: {
				checkSurface();
				impl
						.handleSetSurfaceTexture(impl.mSurfaceTexture);
				impl.handleDrawBitmap(impl
						.getThumbnail());
				break;
			}
			case 6: {
				checkSurface();
				impl
						.handleSetSurfaceTexture(impl.mSurfaceTexture);
				impl.drawEndFlash();
				break;
			}
			case 7: {
				checkSurface();
				impl
						.handleSetSurfaceTexture(impl.mSurfaceTexture);
				impl.handleDrawBitmap((Bitmap) message.obj);
				break;
			}
			case 8:
				try {
					// quit lets the current message finish, so releaseGl and the notify below
					// still run on this thread.
					mLooper.quit();
                    synchronized (impl.mHandlerLock) {
                        impl.mHandler = null;
                        impl.mThread = null;
                    }
				} catch (Exception e) {
					Logger.E("UrlPlayViewImpl", "", e, new Object[0]);
				}

				impl.releaseGl();
				synchronized (impl.mQuitLock) {
					// Every thread waiting on mQuitLock is woken once GL has been released.
					impl.mQuitLock.notifyAll();
					Logger.D("UrlPlayViewImpl", "mQuitLock notifyAll");
				}
				break;
			case 9:
				impl.handleFrameAvailable();
				break;
			case 10:
				// arg1 carries the seek target.
				impl.handleSeek(message.arg1);
				break;
			case 11:
				impl.handlePause();
				break;
			case 12:
				impl.handleParseParams((VideoPlayParams) message.obj);
				break;
			case 13:
				impl.handleCache();
				break;
			case 16:
				// A nonzero arg1 means mute; 0 means unmute.
				impl.handleMute(message.arg1 != 0);
			default:
				break;
			}
		}
	}

}
