package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Table row with a switch: the switch shows in place of the arrow from the start.
 */
public class APRadioTableView extends APAbsTableView {

    public APRadioTableView(Context context) {
        this(context, null);
    }

    public APRadioTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APRadioTableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mArrowImage.setVisibility(GONE);
        mToggleButton.setVisibility(VISIBLE);
    }
}
