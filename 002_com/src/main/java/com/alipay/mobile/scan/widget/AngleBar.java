/*
 * A horizontal LinearLayout. The one-argument constructor delegates to the attribute constructor,
 * so both creation paths set the orientation.
 */
package com.alipay.mobile.scan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * AngleBar布局
 * 
 */
public class AngleBar extends LinearLayout {

    public AngleBar(Context context) {
        this(context, null);
    }

    public AngleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
