/*
 * Reacts to a BackgroudView image change by posting a null drawable to the AsyncClick and then
 * running the supplied completion task; BackgroudView calls this before it stores the new bitmap.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.android.phone.home.util.AsyncClick;

final class ChangedListenerRunner implements BackgroudView.OnChangedListener {
	final HomeHeadView headView;
	final AsyncClick asyncClick;
	final Runnable onDone;

	ChangedListenerRunner(HomeHeadView view, AsyncClick click, Runnable r) {
		this.headView = view;
		this.asyncClick = click;
		this.onDone = r;
	}

	@Override
	public final void onChanged() {
		this.asyncClick.postDrawable(null);
		this.onDone.run();
	}
}
