/*
 * Removes the banner from the list's header views. It does nothing if the list or banner view is
 * missing or the list has no header views.
 */
package com.alipay.mobile.publicadd.ui;

final class HeaderRemoveTask implements Runnable {
    final BasePublicListFragment fragment;

    HeaderRemoveTask(BasePublicListFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        if((this.fragment.listView != null) && (this.fragment.listView.getHeaderViewsCount() > 0) && (this.fragment.bannerView != null)) {
            this.fragment.listView.removeHeaderView(this.fragment.bannerView);
        }
    }
}
