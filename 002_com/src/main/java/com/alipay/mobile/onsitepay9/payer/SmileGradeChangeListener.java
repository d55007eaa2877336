/*
 * Handles a change in the smile grade control. It stops the control's shimmer animation, opens the
 * rating page for this trade with the chosen score, and logs the click.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.phone.o2o.common.view.O2OCommentSmileGradeView.OnSmileGradeChangeListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.ShareHelper2;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

final class SmileGradeChangeListener implements OnSmileGradeChangeListener {
    final LorrezoPaySuccessActivity activity;
    final AdData widget;

    SmileGradeChangeListener(LorrezoPaySuccessActivity lorrezoPaySuccessActivity, AdData adData) {
        this.activity = lorrezoPaySuccessActivity;
        this.widget = adData;
    }

    public final void onRatingChanged(View ratingBar, int rating) {
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "onRatingChanged: val=" + rating);
        // The callback's rating argument is only logged. The score sent on is reread from the
        // view's current comment score and replaces the parameter.
        rating = this.activity.smileGradeView.getCurrentCommentScore();
        this.activity.smileGradeView.stopShimmerAnimation();
        // The score is passed as text, so a score of 4 becomes "4". The trade number and trade
        // source come from pageInfo.
        ShareHelper2.openRatingPage(this.widget.schema, this.activity.pageInfo.tradeNum, String.valueOf(rating), this.activity.pageInfo.tradeSource);
        BehaviorLogUtils.logClickDetailed("LORREZO", this.activity, "a13.b1963.c4099.1", null, null);
    }
}
