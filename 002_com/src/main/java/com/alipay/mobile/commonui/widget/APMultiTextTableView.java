package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Table row with several left text lines under each other (set with setLeftText2 and
 * setLeftText3).
 */
public class APMultiTextTableView extends APAbsTableView {

    public APMultiTextTableView(Context context) {
        this(context, null);
    }

    public APMultiTextTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APMultiTextTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
