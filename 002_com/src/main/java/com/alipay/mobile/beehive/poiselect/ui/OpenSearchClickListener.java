/*
 * Click handler that forwards to PoiListFragment.openSearch and ignores the clicked view.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

final class OpenSearchClickListener implements View.OnClickListener {
    final PoiListFragment fragment;

    OpenSearchClickListener(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        this.fragment.openSearch();
    }
}
