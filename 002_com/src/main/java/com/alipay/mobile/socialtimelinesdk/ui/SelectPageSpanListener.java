/*
 * Span click listener that opens the hint selection page through the publish fragment's
 * hintSelectManager.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.socialtimelinesdk.utils.PublishedMsgClickanleSpan.PublishedMsgSpanListener;

final class SelectPageSpanListener implements PublishedMsgSpanListener {
    final TPPublishmentFragment fragment;

    SelectPageSpanListener(TPPublishmentFragment tPPublishmentFragment) {
        this.fragment = tPPublishmentFragment;
    }

    public final void onSpanClick() {
        this.fragment.hintSelectManager.openSelectPage();
    }
}
