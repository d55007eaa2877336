/*
 * Sets the bar's rating from the rating entry of bound data, accepting either a number or a
 * numeric string.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.alipay.android.phone.o2o.o2ocommon.util.puti.IPutiBind;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Map;

public class DynamicRatingBar extends RatingBar implements IPutiBind {

    private static final String RATING = "rating";

    public DynamicRatingBar(Context context) {
        super(context);
    }

    public DynamicRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A Number is used through floatValue and a String is parsed, so "4.5" gives 4.5. A missing
     * key or any other type is only logged. An unparsable string's NumberFormatException is caught
     * and logged, and the rating stays unchanged.
     */
    @Override
    public void onBind(Map<String, Object> data) {
        if (data == null) {
            return;
        }
        Object ratingObj = data.get(RATING);

        try {
            if (ratingObj instanceof Number) {
                float rating = ((Number) ratingObj).floatValue();
                this.setRating(rating);
            } else if (ratingObj instanceof String) {
                this.setRating(Float.valueOf((String) ratingObj));
            } else {
                LogCatLog.e("DynamicRatingBar", "setRating failed, rating not number: " + ratingObj);
            }
        } catch (Exception e) {
            LogCatLog.e("DynamicRatingBar", "setRating failed, : " + ratingObj + "\n" + e);
        }
    }
}
