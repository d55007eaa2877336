/*
 * Span click listener that opens the hint selection page through the share activity's
 * hintSelectManager.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.socialtimelinesdk.utils.PublishedMsgClickanleSpan.PublishedMsgSpanListener;

final class SharePageSpanListener implements PublishedMsgSpanListener {
    final ShareFeedActivity activity;

    SharePageSpanListener(ShareFeedActivity shareFeedActivity) {
        this.activity = shareFeedActivity;
    }

    public final void onSpanClick() {
        this.activity.hintSelectManager.openSelectPage();
    }
}
