/*
 * Finishes an AsyncClick: it hands off the click's worker thread for release and then detaches the
 * change listener from the head view's BackgroudView.
 */
package com.alipay.android.phone.home.homeheader;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.alipay.android.phone.home.util.AsyncClick;

final class AsyncClickFinisher implements Runnable {
	final HomeHeadView headView;
	final AsyncClick asyncClick;

	AsyncClickFinisher(HomeHeadView view, AsyncClick click) {
		this.headView = view;
		this.asyncClick = click;
	}

	@Override
	public final void run() {
		AsyncClick click = this.asyncClick;
		// Releases the click's worker thread once; the release runs on the main thread first.
		synchronized (click) {
			if (click.handlerThread != null) {
				HandlerThread thread = click.handlerThread;
				Handler handler = new Handler(click.threadLooper);
				// Nulling the field inside the lock makes any later run skip the release.
				click.handlerThread = null;
				AsyncClick.ThreadReleaseTask releaseTask = new AsyncClick.ThreadReleaseTask(click, handler, thread);
				// On the main thread the content is applied to the target at once; otherwise the
				// same steps are posted to the main looper.
				if (Looper.myLooper() == Looper.getMainLooper()) {
					AsyncClick.applyTo(click.target, click.content);
					handler.post(releaseTask);
				} else {
					new Handler(Looper.getMainLooper()).post(new AsyncClick.MainThreadReleaseTask(click, handler, releaseTask));
				}
			}
		}
		// Detaching stops later background changes from reaching the listener installed on this
		// view.
		if (headView.topViewBg instanceof BackgroudView) {
			((BackgroudView) headView.topViewBg).setChangedListener(null);
		}
	}
}
