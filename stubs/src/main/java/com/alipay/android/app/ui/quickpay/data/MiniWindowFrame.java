/*
 * Stand-in for one frame (page) of the pay engine's pay window (the engine's forms and their
 * parsing are not rebuilt): it holds the server data it was made from; no name, session id or
 * result is read out of it. buildResult fills a result format with a result code and memo.
 */
package com.alipay.android.app.ui.quickpay.data;

public class MiniWindowFrame {
    private final String data;

    public MiniWindowFrame(String data) {
        this.data = data;
    }

    public String getFrameName() {
        return null;
    }

    public String getSessionId() {
        return null;
    }

    public String getResult() {
        return null;
    }

    /** The format with the code and memo in it; with no format, no result. */
    public static String buildResult(String format, String code, String memo) {
        return format == null ? null : String.format(format, code, memo);
    }
}
