/*
 * Click listener that switches the tab host to the tab given by the clicked view's tag.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * listener for tab cut.
 *
 */
final class TabClickListener implements OnClickListener {
    final OspTabHostActivity activity;

    TabClickListener(OspTabHostActivity tabHostActivity) {
        this.activity = tabHostActivity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a non-null Integer, or the cast or unboxing throws.
        activity.switchToTab((Integer) v.getTag());
    }
}
