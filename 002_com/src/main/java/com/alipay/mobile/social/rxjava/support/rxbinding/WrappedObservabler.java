/*
 * Result of map: shares the wrapped view and delegates attach, so the original listener type is
 * installed.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import android.view.View;

import com.alipay.mobile.social.rxjava.functions.Function;

public class WrappedObservabler extends RxViewObservable {
	private RxViewObservable wrapped;

	public WrappedObservabler(RxViewObservable wrapped, Function function) {
		super(wrapped.view);
		// The superclass constructor's source is discarded; the mapped stream still sets its
		// emitter on wrapped, where the attached listener emits.
		this.source = wrapped.source.map(function);
		this.wrapped = wrapped;
	}

	@Override
	final void attach(View view) {
		this.wrapped.attach(view);
	}
}
