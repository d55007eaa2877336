package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row of a list made in code: the table row with its left text, arrow and position style.
 */
public class APListItemView extends APAbsTableView {

    public APListItemView(Context context) {
        this(context, null);
    }

    public APListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
