/*
 * Handles a grade chosen on the smile rating widget: it stops the widget's shimmer, opens the
 * rating page for the trade with the widget's current score, and logs a detailed click event.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.android.phone.o2o.common.view.O2OCommentSmileGradeView.OnSmileGradeChangeListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.ShareHelper2;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

final class CommentSmileGradeListener implements OnSmileGradeChangeListener {
    final AdData item;
    final PaySuccessActivity activity;

    CommentSmileGradeListener(PaySuccessActivity paySuccessActivity, AdData adData) {
        this.activity = paySuccessActivity;
        this.item = adData;
    }

    public final void onRatingChanged(View view, int score) {
        LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "onRatingChanged: val=" + score);
        this.activity.smileRatingBar.stopShimmerAnimation();
        // The score sent is read back from the activity's smileRatingBar rather than taken from
        // the score argument. It is passed as a decimal string; for example, 3 becomes "3".
        int currentCommentScore = this.activity.smileRatingBar.getCurrentCommentScore();
        ShareHelper2.openRatingPage(this.item.schema, this.activity.payInfo.tradeNo, String.valueOf(currentCommentScore), this.activity.payInfo.source);
        BehaviorLogUtils.logClickDetailed("LORREZO", this.activity, "a13.b1963.c4099.1", null, null);
    }
}
