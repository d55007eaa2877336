/*
 * Added to the source through doOnTerminate in subscribe; runs the stored onTerminate action, if
 * one is set, when the source completes or fails.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import com.alipay.mobile.social.rxjava.functions.Action;

final class TerminateAction implements Action {
	final RxViewObservable observable;

	TerminateAction(RxViewObservable observable) {
		this.observable = observable;
	}

	public final void run() throws Exception {
		if (this.observable.onTerminate != null) {
			this.observable.onTerminate.run();
		}
	}
}
