package com.alipay.mobile.social.rxjava;

/**
 * Hands values to one subscription. Nothing passes after onError, onComplete or dispose.
 */
public interface ObservableEmitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();

    boolean isDisposed();
}
