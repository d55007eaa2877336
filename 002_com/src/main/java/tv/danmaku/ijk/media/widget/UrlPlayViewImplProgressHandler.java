/*
 * A Handler on a separate looper for UrlPlayViewImpl progress polling, holding the view weakly.
 * Code 14 runs one progress check. Code 15 stops checking, quits the looper and clears the view's
 * progress handler and thread. Exceptions from either step are logged instead of ending the looper
 * thread.
 */
package tv.danmaku.ijk.media.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

import java.lang.ref.WeakReference;

final class UrlPlayViewImplProgressHandler extends Handler {
	private WeakReference mReference;
	private Looper mLooper;

	UrlPlayViewImplProgressHandler(UrlPlayViewImpl impl, Looper looper) {
		super(looper);
		mLooper = looper;
		mReference = new WeakReference(impl);
	}

	public void handleMessage(Message message) {
		UrlPlayViewImpl impl;

		impl = (UrlPlayViewImpl) mReference.get();
		if (impl == null) {
			Logger.D("UrlPlayViewImpl", "outter class is null");
		} else {
			switch (message.what) {
			case 14:
				try {
					impl.handleCheckProgress();
				} catch (Exception exception) {
					Logger.E("UrlPlayViewImpl", "handleCheckProgress exp:",
							exception, new Object[0]);
				}
				break;
			case 15:
				try {
					impl.stopCheckProgress();
					mLooper.quit();
					impl.mProHandler = null;
					impl.mProThread = null;
				} catch (Exception e) {
					Logger.E("UrlPlayViewImpl", "", e, new Object[0]);
				}
				Logger.D("UrlPlayViewImpl", "MSG_PRO_QUIT handle end.");
				break;
			default:
				break;
			}
		}
	}

}
