package com.alipay.mobile.social.rxjava;

/**
 * The source of an Observable made by Observable.create: called once for each subscription with
 * the emitter that feeds that subscription.
 */
public interface ObservableOnSubscribe<T> {
    void subscribe(ObservableEmitter<T> emitter) throws Exception;
}
