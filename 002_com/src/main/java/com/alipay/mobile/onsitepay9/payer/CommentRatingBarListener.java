/*
 * Turns a change on a star rating bar into opening the rating page for the current trade, then
 * logs the click.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.ShareHelper2;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;

final class CommentRatingBarListener implements OnRatingBarChangeListener {
    final AdData item;
    final PaySuccessActivity activity;

    CommentRatingBarListener(PaySuccessActivity paySuccessActivity, AdData adData) {
        this.activity = paySuccessActivity;
        this.item = adData;
    }

    /**
     * fromUser is not checked, so every rating change opens the page. The float rating is sent as
     * text; for example, 4.0f becomes "4.0".
     */
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        new StringBuilder("onRatingChanged ").append(ratingBar).append(" ").append(rating);
        ShareHelper2.openRatingPage(this.item.schema, this.activity.payInfo.tradeNum, String.valueOf(rating), this.activity.payInfo.source);
        BehaviorLogUtils.logClickView(this.activity, "a19.b66.c582.d883", "UC-KB");
    }
}
