/*
 * Wraps starting a given ResetAnimation on the list view's header image in a Runnable, so the
 * start can be posted instead of made inline.
 */
package com.alipay.mobile.beehive.template.view;

final class HeaderAnimationStarter implements Runnable {
    final HeaderStretchRefreshListView listView;
    final HeaderStretchRefreshListView.ResetAnimation resetAnimation;

    HeaderAnimationStarter(HeaderStretchRefreshListView headerStretchRefreshListView, HeaderStretchRefreshListView.ResetAnimation resetAnimation) {
        this.listView = headerStretchRefreshListView;
        this.resetAnimation = resetAnimation;
    }

    public final void run() {
        this.listView.headerImageView.startAnimation(this.resetAnimation);
    }
}
