package com.alipay.mobile.social.rxjava.internal.functions;

import com.alipay.mobile.social.rxjava.functions.Consumer;

public final class Functions {
    static final Consumer<Object> EMPTY_CONSUMER = new Consumer<Object>() {
        public void accept(Object value) {
        }
    };

    private Functions() {
    }

    public static <T> Consumer<T> emptyConsumer() {
        return (Consumer<T>) EMPTY_CONSUMER;
    }
}
