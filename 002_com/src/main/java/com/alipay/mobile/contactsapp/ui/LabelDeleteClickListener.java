/*
 * Delete button handler on LabelEditActivity that only asks for confirmation. The delete itself
 * runs in LabelDeleteConfirmListener once the user confirms.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.contactsapp.R;

final class LabelDeleteClickListener implements OnClickListener {
    final LabelEditActivity activity;

    LabelDeleteClickListener(LabelEditActivity labeleditactivity) {
        activity = labeleditactivity;
    }

    public final void onClick(View view) {
        // The cancel button gets no listener.
        activity.alert(null, activity.getString(R.string.do_you_del_labels), activity.getString(R.string.confirm), new LabelDeleteConfirmListener(this), activity.getString(R.string.cancel), null);
    }
}
