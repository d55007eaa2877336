package com.alipay.mobile.socialtimelinesdk.utils;

/**
 * Callback for a tap on a span made by the PublishedSpanUtil clickable helpers.
 */
public interface PublishedMsgClickanleSpan$PublishedMsgSpanListener {
    void onSpanClick();
}
