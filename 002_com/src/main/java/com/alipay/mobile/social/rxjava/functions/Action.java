package com.alipay.mobile.social.rxjava.functions;

public interface Action {
    void run() throws Exception;
}
