/*
 * Handles an error from the RxViewObservable's source subscription by passing it to the user's
 * error handler, running the after-terminate action, then resubscribing.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class ErrorConsumer implements Consumer {
	final RxViewObservable observable;

	ErrorConsumer(RxViewObservable observable) {
		this.observable = observable;
	}

	public final void accept(Object object) throws Exception {
		// The error arrives through the generic Consumer as Object and is cast back to Throwable
		// for the handler.
		Throwable throwable = (Throwable) object;
		if (this.observable.errorConsumer != null) {
			this.observable.errorConsumer.accept(throwable);
		}

		if (this.observable.afterTerminate != null) {
			this.observable.afterTerminate.run();
		}

		// Subscribe again so the view keeps delivering events after an error.
		this.observable.subscribeSource();
	}
}
