/*
 * Holds the HandlerFactory singleton, which is created when this class is first initialized.
 */
package com.alipay.mobile.emotion.handle.msg;

class HandlerFactoryInstanceHolder {
    static final HandlerFactory INSTANCE = new HandlerFactory();

    private HandlerFactoryInstanceHolder() {}
}
