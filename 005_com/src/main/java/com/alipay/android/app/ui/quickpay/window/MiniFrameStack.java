package com.alipay.android.app.ui.quickpay.window;

import com.alipay.android.app.ui.quickpay.data.MiniWindowFrame;

import java.util.ArrayDeque;

/**
 * The frames of a trade's pay window, the newest on top (peek gives null when there is none). No
 * frame asks the window to stay open, so it may always close; closing takes the frames off.
 */
public class MiniFrameStack {
    private final ArrayDeque<MiniWindowFrame> frames = new ArrayDeque<MiniWindowFrame>();

    public synchronized void push(MiniWindowFrame frame) {
        frames.push(frame);
    }

    public synchronized MiniWindowFrame peek() {
        return frames.peek();
    }

    public boolean shouldClose() {
        return true;
    }

    public synchronized void close() {
        frames.clear();
    }
}
