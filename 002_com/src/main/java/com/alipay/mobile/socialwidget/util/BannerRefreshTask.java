/*
 * A deferred banner icon load: it captures a model and holder so that a later run can hand them to
 * the header's loadBannerIcon, on whatever thread runs the task.
 */
package com.alipay.mobile.socialwidget.util;

import com.alipay.mobile.socialwidget.util.RecentHeaderDataLoader.BannerModel;
import com.alipay.mobile.socialwidget.util.RecentListViewHeader.BannerHolder;

final class BannerRefreshTask implements Runnable {
    private final RecentListViewHeader header;
    final BannerModel model;
    final BannerHolder holder;

    BannerRefreshTask(RecentListViewHeader listviewheader, BannerModel bannermodel, BannerHolder bannerholder) {
        header = listviewheader;
        model = bannermodel;
        holder = bannerholder;
    }

    public final void run() {
        header.loadBannerIcon(model, holder);
    }

}
