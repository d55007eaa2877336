/*
 * Click handler that opens the search screen through PPServiceActivity.startSearchActivity,
 * without the channel logging the dismiss handler does.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class PPServiceRefreshClickListener implements View.OnClickListener {
    final PPServiceActivity activity;

    PPServiceRefreshClickListener(PPServiceActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        PPServiceActivity.startSearchActivity(this.activity);
    }
}
