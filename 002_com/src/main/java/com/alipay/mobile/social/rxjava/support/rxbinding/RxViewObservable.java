/*
 * Base class that turns listener callbacks on a view into a stream. The constructor creates a
 * source whose subscription stores its emitter, and each subclass's attach installs a listener
 * that calls emit. The user's handlers live in fields that NextConsumer, ErrorConsumer and
 * TerminateAction read. Operator methods such as debounce, observeOn and doOnNext replace source
 * with a wrapped stream, so they must be called before subscribe. subscribe installs the listener,
 * appends a main-thread observeOn and a terminate hook, then subscribes. The object itself is the
 * returned Disposable.
 */
package com.alipay.mobile.social.rxjava.support.rxbinding;

import android.view.View;

import com.alipay.mobile.social.rxjava.Observable;
import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.Scheduler;
import com.alipay.mobile.social.rxjava.android.schedulers.AndroidSchedulers;
import com.alipay.mobile.social.rxjava.disposables.Disposable;
import com.alipay.mobile.social.rxjava.functions.Action;
import com.alipay.mobile.social.rxjava.functions.Consumer;
import com.alipay.mobile.social.rxjava.functions.Function;
import com.alipay.mobile.social.rxjava.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

public abstract class RxViewObservable implements Disposable {
	protected View view;
	protected Observable source;
	protected Disposable disposable;
	Action onTerminate;
	Action afterTerminate;
	Consumer nextConsumer;
	Consumer errorConsumer;
	/**
	 * Null until source is subscribed, so emit requires subscribe to have run first.
	 */
	ObservableEmitter emitter;

	public RxViewObservable(View view) {
		this.source = Observable.create(new EmitterOnSubscribe(this));
		this.view = view;
	}

	/**
	 * Called from subscribe and again from ErrorConsumer after an error; each call replaces
	 * disposable with the new subscription.
	 */
	final void subscribeSource() {
		this.disposable = this.source.subscribe(new NextConsumer(this), new ErrorConsumer(this));
	}

	abstract void attach(View view);

	protected final void emit(Object value) {
		this.emitter.onNext(value);
	}

	/**
	 * Operators reassign source, so they affect events only if called before subscribe builds the
	 * subscription.
	 */
	public RxViewObservable debounce(long duration, TimeUnit unit) {
		this.source = this.source.debounce(duration, unit);
		return this;
	}

	public RxViewObservable throttleFirst(long windowDuration, TimeUnit unit) {
		this.source = this.source.throttleFirst(windowDuration, unit);
		return this;
	}

	/**
	 * After disposal, any consumer that still runs finds the handler fields null and skips them.
	 */
	public void dispose() {
		if (this.disposable != null) {
			this.disposable.dispose();
		}

		this.nextConsumer = null;
		this.afterTerminate = null;
		this.errorConsumer = null;
		this.onTerminate = null;
	}

	/**
	 * Unlike doOnNext, this stores the action in a field instead of wrapping source; NextConsumer
	 * and ErrorConsumer invoke it.
	 */
	public RxViewObservable doAfterTerminate(Action action) {
		this.afterTerminate = action;
		return this;
	}

	public RxViewObservable doOnNext(Consumer consumer) {
		this.source = this.source.doOnNext(consumer);
		return this;
	}

	public RxViewObservable doOnTerminate(Action action) {
		this.onTerminate = action;
		return this;
	}

	/**
	 * Reports false before subscribe, since no subscription exists yet.
	 */
	public boolean isDisposed() {
		return this.disposable != null ? this.disposable.isDisposed() : false;
	}

	/**
	 * Returns a new object whose source maps this one's source; subscribe must be called on the
	 * returned object.
	 */
	public RxViewObservable map(Function function) {
		return new WrappedObservabler(this, function);
	}

	public RxViewObservable observeOn(Scheduler scheduler) {
		this.source = this.source.observeOn(scheduler);
		return this;
	}

	public final Disposable subscribe(Consumer nextHandler) {
		// Errors are passed to an empty consumer and dropped.
		return this.subscribe(nextHandler, Functions.emptyConsumer());
	}

	public final Disposable subscribe(Consumer nextHandler, Consumer errorHandler) {
		this.nextConsumer = nextHandler;
		this.errorConsumer = errorHandler;
		this.attach(this.view);
		// The final observeOn makes the handlers run on the main thread, whatever scheduler
		// earlier observeOn calls chose.
		this.source = this.source.observeOn(AndroidSchedulers.mainThread()).doOnTerminate(new TerminateAction(this));
		this.subscribeSource();
		return this;
	}
}
