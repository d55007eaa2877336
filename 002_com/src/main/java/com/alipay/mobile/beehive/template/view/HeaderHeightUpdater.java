/*
 * Sets the header image's layout height to mDrawableRefreshHeight, then requests a layout, which
 * the new height needs before it shows.
 */
package com.alipay.mobile.beehive.template.view;

final class HeaderHeightUpdater implements Runnable {
    final HeaderStretchRefreshListView listView;

    HeaderHeightUpdater(HeaderStretchRefreshListView headerStretchRefreshListView) {
        this.listView = headerStretchRefreshListView;
    }

    public final void run() {
        this.listView.headerImageView.getLayoutParams().height = this.listView.mDrawableRefreshHeight;
        this.listView.headerImageView.requestLayout();
    }
}
