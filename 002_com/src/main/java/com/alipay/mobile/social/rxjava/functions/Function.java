package com.alipay.mobile.social.rxjava.functions;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
