/*
 * Runs when the source stream is subscribed and stores that subscription's emitter on the
 * RxViewObservable, so later view events can be pushed into it.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class EmitterOnSubscribe implements ObservableOnSubscribe {
	final RxViewObservable observable;

	EmitterOnSubscribe(RxViewObservable observable) {
		this.observable = observable;
	}

	public final void subscribe(ObservableEmitter observableEmitter) {
		// Each new subscription overwrites the stored emitter, so emit targets the most recent
		// one.
		this.observable.emitter = observableEmitter;
	}
}
