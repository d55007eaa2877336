/*
 * Each rating bar change launches the rating flow for one AdInfo item, using the trade number and
 * product from the activity's payment info, then logs a click event.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.ShareHelper;

final class RatingChangeListener implements OnRatingBarChangeListener {
    final PaySuccessActivity activity;
    final AdInfo item;
    
    RatingChangeListener(PaySuccessActivity activity, AdInfo item) {
        this.activity = activity;
        this.item = item;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The rating is sent as text, so 3.5f becomes "3.5". fromUser is not checked, so a rating
        // set from code also launches the flow.
        ShareHelper.launchRating(item.schema, this.activity.payInfo.tradeNum, String.valueOf(rating), this.activity.payInfo.bizProduct);
        BehaviorTracker.logClickEvent(activity, "a19.b66.c582.d883", "UC-KB");
    }
}
