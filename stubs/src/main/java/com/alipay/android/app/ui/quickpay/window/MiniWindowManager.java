/*
 * Stand-in for the pay engine's window manager of one trade (the engine's pay windows are not
 * rebuilt). The project keeps these by trade id in TradeUiManager. It holds the trade id, the
 * background colour and the frame stack; it shows no window, and an exception to show is only
 * logged.
 */
package com.alipay.android.app.ui.quickpay.window;

import com.alipay.android.app.ui.quickpay.data.MiniFirstWindowData;
import com.alipay.android.app.util.LogUtils;

public class MiniWindowManager {
    private final int tid;
    private final String wrapColor;
    private final MiniFrameStack frameStack = new MiniFrameStack();

    public MiniWindowManager(int tid, String wrapColor) {
        this.tid = tid;
        this.wrapColor = wrapColor;
    }

    public MiniFrameStack getFrameStack() {
        return frameStack;
    }

    /** No window is shown. */
    public void showFirstWindow(MiniFirstWindowData data) {
    }

    public void showException(Throwable e) {
        LogUtils.printException(e);
    }

    public void dispose() {
        frameStack.close();
    }
}
