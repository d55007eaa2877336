/*
 * Hears when the advertisement header is shown or hidden and posts a HeaderHeightRunnable onto the
 * feed list's queue. The header and spacer are then updated on the UI thread after the work
 * already queued.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.common.utils.LogCatUtil;

final class HeaderFooterShowNotify implements APAdvertisementView.IonShowNotify {
   final View headerView;
   final FollowFeedsView feedsView;

   HeaderFooterShowNotify(FollowFeedsView feedsView, View headerView) {
       this.feedsView = feedsView;
       this.headerView = headerView;
   }

   public void onShow(boolean show) {
       LogCatUtil.debug("PP_FollowFeedsView", "addListHeaderFooterView: onShow() b=" + show);
       feedsView.feedList.post(new HeaderHeightRunnable(this, show));
   }
}
