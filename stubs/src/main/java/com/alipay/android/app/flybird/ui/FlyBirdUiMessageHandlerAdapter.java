/*
 * Stand-in for the pay engine's UI message handler (the engine is not rebuilt): it keeps the pay
 * progress listener that the engine would tell when a trade ends. The engine stand-in runs no
 * trade, so the listener is kept but never told of a result.
 */
package com.alipay.android.app.flybird.ui;

public class FlyBirdUiMessageHandlerAdapter {
    private static FlyBirdPayProgressListener payProgressListener;

    public static synchronized void setPayProgressListener(FlyBirdPayProgressListener listener) {
        payProgressListener = listener;
    }
}
