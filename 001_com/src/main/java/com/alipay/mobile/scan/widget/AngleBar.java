/*
 * Horizontal LinearLayout whose only behavior is fixing its orientation; the one-argument
 * constructor delegates with null attributes.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AngleBar extends LinearLayout {
    public AngleBar(Context context) {
        this(context, null);
    }

    public AngleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
