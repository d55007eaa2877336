package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The corner mark of the pay-success rating item: a small text label laid over the corner of its
 * parent. The page sets its text (at most four characters plus "...") and shows it once the
 * rating bar is visible.
 */
public class LabelView extends TextView {

    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
