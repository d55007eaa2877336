/*
 * Clear button handler that empties the label input field, so any TextWatchers attached to it see
 * the empty text.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class LabelEditClearTextClickListener implements OnClickListener {
    final LabelEditActivity activity;

    LabelEditClearTextClickListener(LabelEditActivity labeleditactivity) {
        activity = labeleditactivity;
    }

    public final void onClick(View view) {
        activity.inputEditText.setText("");
    }
}
