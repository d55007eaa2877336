/*
 * Pushes the activity's current labels into the list adapter and redraws the list.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.contactsapp.adapter.LabelListAdapter;
import com.alipay.mobile.personalbase.model.SocialLabelInfo;

import java.util.ArrayList;
import java.util.List;

final class LabelListRefreshRunnable implements Runnable {
    final LabelListActivity activity;

    LabelListRefreshRunnable(LabelListActivity labelListActivity) {
        this.activity = labelListActivity;
    }

    public final void run() {
        LabelListAdapter labelListAdapter = this.activity.adapter;
        List<SocialLabelInfo> list = this.activity.labels;

        // A null labels list is replaced with an empty list, so the adapter never holds null.
        // Otherwise the adapter shares the activity's own list object rather than a copy.
        if (list != null) {
            labelListAdapter.labels = list;
        } else {
            labelListAdapter.labels = new ArrayList<>();
        }
        labelListAdapter.notifyDataSetChanged();
    }
}
