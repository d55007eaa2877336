/*
 * Click handler that asks LabelListActivity to refresh its labels if they are stale. The clicked
 * view is not used.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class LabelListClickListener implements OnClickListener {
    final LabelListActivity activity;

    LabelListClickListener(LabelListActivity labelListActivity) {
        this.activity = labelListActivity;
    }

    public final void onClick(View v) {
        this.activity.refreshLabelsIfStale();
    }
}
