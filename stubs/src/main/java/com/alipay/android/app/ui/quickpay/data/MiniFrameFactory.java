/*
 * Stand-in for the pay engine's maker of window frames from server data (the engine's forms are
 * not rebuilt): a frame only holds its data, and preparing it has nothing to do.
 */
package com.alipay.android.app.ui.quickpay.data;

public class MiniFrameFactory {
    public static MiniWindowFrame createFrame(String data) {
        return new MiniWindowFrame(data);
    }

    public static void prepareFrame(MiniWindowFrame frame) {
    }
}
