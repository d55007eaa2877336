/*
 * Defines a single callback, onFrame(), with no arguments or return value.
 */
package com.alipay.android.phone.alice;

public interface FrameListener {
    void onFrame();
}
