/*
 * Focus listener that shows the clear button on each phone input box holding text when the watched
 * view loses focus.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.alipay.mobile.commonui.widget.APInputBox;

final class SetRemarkNameFocusListener implements OnFocusChangeListener {

    final SetRemarkNameActivity activity;

    SetRemarkNameFocusListener(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    public final void onFocusChange(View view, boolean z) {
        // Gaining focus does nothing. Boxes with empty text keep their clear button's visibility
        // unchanged; it is not hidden.
        if (!z) {
            for (int i = 0; i < this.activity.phoneContainer.getChildCount(); i++) {
                // Each child of phoneContainer must be an APInputBox, or this cast throws
                // ClassCastException.
                APInputBox aPInputBox = (APInputBox) this.activity.phoneContainer.getChildAt(i);
                if (!TextUtils.isEmpty(aPInputBox.getInputedText())) {
                    aPInputBox.getClearButton().setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
