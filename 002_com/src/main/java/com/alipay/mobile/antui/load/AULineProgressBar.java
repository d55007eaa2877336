package com.alipay.mobile.antui.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The antui line progress bar: a horizontal bar that fills from 0 up to its max.
 */
public class AULineProgressBar extends ProgressBar {

    public AULineProgressBar(Context context) {
        this(context, null);
    }

    public AULineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
