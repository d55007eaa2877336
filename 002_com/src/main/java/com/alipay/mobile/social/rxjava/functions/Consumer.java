package com.alipay.mobile.social.rxjava.functions;

public interface Consumer<T> {
    void accept(T t) throws Exception;
}
