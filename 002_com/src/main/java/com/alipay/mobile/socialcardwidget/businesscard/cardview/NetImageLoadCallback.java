/*
 * Runs when a rich-text network image finishes loading. It redraws each TopBar text view whose
 * source string (displayName, timeString or topTitle) equals the loaded url, and skips null views
 * and null strings. postInvalidate may be called from any thread, so the redraw is queued
 * whichever thread reports the load.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;

/**
 * 网络图片加载callback
 */
final class NetImageLoadCallback implements RichTextManager.OnNetImageLoadCallBack {
    final TopBar topBar;

    NetImageLoadCallback(TopBar topBar) {
        this.topBar = topBar;
    }

	@Override
	public final void loaded(String url) {
        if (this.topBar.nameView != null && this.topBar.displayName != null && this.topBar.displayName.equals(url)) {
            this.topBar.nameView.postInvalidate();
        }
        if (this.topBar.timeView != null && this.topBar.timeString != null && this.topBar.timeString.equals(url)) {
            this.topBar.timeView.postInvalidate();
        }
        if (this.topBar.topTitleView != null && this.topBar.topTitle != null && this.topBar.topTitle.equals(url)) {
            this.topBar.topTitleView.postInvalidate();
        }
	}
}
