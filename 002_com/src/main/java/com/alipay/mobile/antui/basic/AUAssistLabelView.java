package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A small assist label set beside a title, such as the tag before a list of mini programs. It
 * shows its text as an AUTextView does.
 */
public class AUAssistLabelView extends AUTextView {

    public AUAssistLabelView(Context context) {
        super(context);
    }

    public AUAssistLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUAssistLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
