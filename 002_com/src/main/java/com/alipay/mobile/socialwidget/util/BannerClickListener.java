package com.alipay.mobile.socialwidget.util;

import android.view.View;
import android.widget.ListView;

/**
 * Click on one banner of the header; SocialHomePage names it by this name.
 */
public final class BannerClickListener implements View.OnClickListener {
    final RecentListViewHeader header;
    final int index;
    final ListView listView;

    public BannerClickListener(RecentListViewHeader header, int index, ListView listView) {
        this.header = header;
        this.index = index;
        this.listView = listView;
    }

    public final void onClick(View view) {
        header.onBannerClick(index, listView);
    }
}
