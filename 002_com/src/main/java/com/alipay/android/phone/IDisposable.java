package com.alipay.android.phone;

/**
 * Holds resources (views, listeners, threads) that its owner releases with dispose when the page
 * goes away.
 */
public interface IDisposable {

    void dispose();
}
