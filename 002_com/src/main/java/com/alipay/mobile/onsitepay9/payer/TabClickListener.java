package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

/**
 * Click listener that switches the tab host to the tab keyed by the clicked view's tag.
 */
final class TabClickListener implements View.OnClickListener {
    final OspTabHostActivity activity;

    TabClickListener(OspTabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a String or null; any other type fails the cast.
        activity.switchTab((String) view.getTag());
    }
}
