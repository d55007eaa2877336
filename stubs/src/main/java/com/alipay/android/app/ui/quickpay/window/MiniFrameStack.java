/*
 * Stand-in for the stack of frames of the pay engine's window of one trade (the engine's windows
 * are not rebuilt): the frames pushed on it, the newest on top (peek gives null when there is
 * none). No frame here asks the window to stay open, so it may always close; closing takes the
 * frames off.
 */
package com.alipay.android.app.ui.quickpay.window;

import com.alipay.android.app.ui.quickpay.data.MiniWindowFrame;

import java.util.ArrayDeque;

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
