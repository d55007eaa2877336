package com.alipay.android.app.ui.quickpay.data;

/**
 * Makes the frames (pages) of the pay window from the server's data.
 */
public class MiniFrameFactory {
    public static MiniWindowFrame createFrame(String data) {
        return new MiniWindowFrame(data);
    }

    /** Reads the frame's name, session id and result out of its data. */
    public static void prepareFrame(MiniWindowFrame frame) {
        frame.parse();
    }
}
