/*
 * Runnable whose run method has an empty body, so running it has no effect.
 */
package com.alipay.mobile.security;

public class ShieldValve implements Runnable {

    @Override
    public void run() {
    }
}
