/*
 * Span click listener that opens the POI picker through the share activity's
 * locationSelectManager.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.socialtimelinesdk.utils.PublishedMsgClickanleSpan.PublishedMsgSpanListener;

final class SelectPoiSpanListener implements PublishedMsgSpanListener {
    final ShareFeedActivity activity;

    SelectPoiSpanListener(ShareFeedActivity shareFeedActivity) {
        this.activity = shareFeedActivity;
    }

    public final void onSpanClick() {
        this.activity.locationSelectManager.openSelectPoi();
    }
}
