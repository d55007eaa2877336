package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class LabelEditModeClickListener implements OnClickListener {
    final LabelEditActivity activity;

    LabelEditModeClickListener(LabelEditActivity labeleditactivity) {
        activity = labeleditactivity;
    }

    /**
     * Delegates to saveWithoutConfirm on the activity. The clicked view is ignored.
     */
    public final void onClick(View view) {
        LabelEditActivity.saveWithoutConfirm(activity);
    }
}
