/*
 * Forwards each click on the view to the owning ViewClickObservable, which pushes the clicked view
 * into its stream.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import android.view.View;

final class ClickListener implements View.OnClickListener {
	final ViewClickObservable observable;

	ClickListener(ViewClickObservable observable) {
		this.observable = observable;
	}

	public final void onClick(View view) {
		this.observable.emit(view);
	}
}
