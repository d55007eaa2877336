package com.alipay.mobile.beehive.template.view;

import android.view.View;

/**
 * Called with the tooltip's root view before the tooltip is dismissed.
 */
public interface TipPopView$OnToolTipClickedListener {
    void onToolTipClicked(View view);
}
