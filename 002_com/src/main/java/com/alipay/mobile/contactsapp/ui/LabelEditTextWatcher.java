/*
 * Keeps the title-bar save button and the clear icon in step with the label input. After each
 * edit, blank text disables save and hides the icon. Otherwise the icon shows, and save is enabled
 * unless the label is new and still has no members.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alipay.mobile.antui.iconfont.AUIconView;

final class LabelEditTextWatcher implements TextWatcher {
    final LabelEditActivity activity;
    final AUIconView icon;

    LabelEditTextWatcher(LabelEditActivity labeleditactivity, AUIconView auiconview) {
        activity = labeleditactivity;
        icon = auiconview;
    }

    public final void afterTextChanged(Editable editable) {
        // Text is trimmed first, so whitespace-only input such as "  " counts as empty and
        // disables save.
        if (TextUtils.isEmpty(editable.toString().trim())) {
            activity.titleBar.getGenericButton().setEnabled(false);
            // INVISIBLE keeps the icon's space so the layout does not shift.
            icon.setVisibility(View.INVISIBLE);
            return;
        }
        // A new label needs both a non-blank name and at least one member before save is enabled.
        if (activity.isNewLabel && activity.members.isEmpty()) {
            activity.titleBar.getGenericButton().setEnabled(false);
            icon.setVisibility(View.VISIBLE);
            return;
        } else {
            activity.titleBar.getGenericButton().setEnabled(true);
            icon.setVisibility(View.VISIBLE);
            return;
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
