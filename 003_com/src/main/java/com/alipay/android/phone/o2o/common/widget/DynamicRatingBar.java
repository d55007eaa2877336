/*
 * Rating bar whose value is set from a bound data map under the "rating" key, accepting either a
 * Number or a numeric String. A null map is ignored; any other type, a missing key, or an
 * unparsable string is logged and leaves the rating unchanged.
 */
package com.alipay.android.phone.o2o.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.alipay.android.phone.o2o.o2ocommon.util.puti.IPutiBind;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Map;

public class DynamicRatingBar extends RatingBar implements IPutiBind {

    private final static String RATING = "rating";

    public DynamicRatingBar(Context context) {
        super(context);
    }

    public DynamicRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBind(Map<String, Object> data) {
        if (data == null) {
            return;
        }
        Object rating = data.get(RATING);
        // Any numeric type is converted to float, e.g. Integer 4 becomes 4.0.
        if (rating instanceof Number) {
            this.setRating(((Number) rating).floatValue());
        } else if (rating instanceof String) {
            try {
                // For a value like "abc", Float.valueOf throws; the exception is caught and
                // logged, and the current rating is kept.
                this.setRating(Float.valueOf((String) rating));
            } catch (Exception e) {
                LogCatLog.e("DynamicRatingBar", "setRating failed, : " + rating + "\n" + e);
            }
        } else {
            LogCatLog.e("DynamicRatingBar", "setRating failed, rating not number: " + rating);
        }
    }
}
