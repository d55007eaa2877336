/*
 * Streams clicks on a View by setting a ClickListener, which replaces the view's existing click
 * listener.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import android.view.View;

public class ViewClickObservable extends RxViewObservable {

	public ViewClickObservable(View view) {
		super(view);
	}

	@Override
	final void attach(View view) {
		view.setOnClickListener(new ClickListener(this));
	}
}
