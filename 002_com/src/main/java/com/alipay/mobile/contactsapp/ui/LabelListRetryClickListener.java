/*
 * Retry click handler that, like LabelListClickListener, calls the activity's stale-check label
 * refresh. The view is not used.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class LabelListRetryClickListener implements OnClickListener {
    final LabelListActivity activity;

    LabelListRetryClickListener(LabelListActivity labelListActivity) {
        this.activity = labelListActivity;
    }

    public final void onClick(View v) {
        this.activity.refreshLabelsIfStale();
    }
}
