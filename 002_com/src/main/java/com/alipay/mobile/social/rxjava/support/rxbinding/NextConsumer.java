/*
 * Delivers each value from the source stream to the user's next handler, then runs the terminate
 * and after-terminate actions, once for every value.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class NextConsumer implements Consumer {
	final RxViewObservable observable;

	NextConsumer(RxViewObservable observable) {
		this.observable = observable;
	}

	public final void accept(Object object) throws Exception {
		if (this.observable.nextConsumer != null) {
			this.observable.nextConsumer.accept(object);
		}

		if (this.observable.onTerminate != null) {
			this.observable.onTerminate.run();
		}

		if (this.observable.afterTerminate != null) {
			// An exception from afterTerminate goes to the thread's uncaught-exception handler
			// instead of leaving accept, while exceptions from the next handler or onTerminate
			// propagate.
			try {
				this.observable.afterTerminate.run();
			} catch (Exception e) {
				Thread currentThread = Thread.currentThread();
				currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
			}
		}

	}
}
