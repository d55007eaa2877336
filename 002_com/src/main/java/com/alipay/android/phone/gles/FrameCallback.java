/*
 * Single-method callback interface whose onFrame takes no arguments and returns nothing.
 */
package com.alipay.android.phone.gles;

public interface FrameCallback {
    void onFrame();
}
