/*
 * Receives a method name and argument string along with a context handle passed as a raw long.
 */
package com.alipay.android.phone.alice;

public interface IJNIToJavaStub {
    public void jsBridgeToJavaStub(String method, String args, long jsContext);
}
