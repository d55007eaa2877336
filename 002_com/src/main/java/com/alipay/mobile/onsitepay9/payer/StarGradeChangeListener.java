/*
 * Handles a change in the star grade rating bar. It stops the star view's shimmer animation, opens
 * the rating page with the new rating and the trade's number and source, then logs the click.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.widget.RatingBar;

import com.alipay.android.phone.o2o.common.view.O2OCommentStarGradeView.OnStarGradeChangeListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.ShareHelper2;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

final class StarGradeChangeListener implements OnStarGradeChangeListener {
    final LorrezoPaySuccessActivity activity;
    final AdData widget;

    StarGradeChangeListener(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, AdData adData) {
        this.activity = lorrezoPaySuccessActivity;
        this.widget = adData;
    }

    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "onRatingChanged: rating=" + rating);
        this.activity.starGradeView.stopShimmerAnimation();
        // The float rating becomes text through String.valueOf, so four stars is sent as "4.0" and
        // four and a half as "4.5". Unlike the smile listener, this one uses the callback's value
        // directly.
        ShareHelper2.openRatingPage(this.widget.schema, this.activity.pageInfo.tradeNum, String.valueOf(rating), this.activity.pageInfo.tradeSource);
        BehaviorLogUtils.logClickDetailed("LORREZO", this.activity, "a13.b1963.c4099.1", null, null);
    }
}
