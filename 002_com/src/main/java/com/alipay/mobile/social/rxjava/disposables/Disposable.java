package com.alipay.mobile.social.rxjava.disposables;

/**
 * A subscription that can be cancelled; once disposed, no more events reach its handlers.
 */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
