/*
 * Copies the check box's checked state into the first slot of a shared one-element array on each
 * click, so code holding the same array can read the latest choice later.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.view.View;

import com.alipay.mobile.commonui.widget.APCheckBox;

final class CheckBoxClickListener implements View.OnClickListener {
    final JSBridgeSupportImpl bridge;

    final APCheckBox checkBox;

    final boolean[] checkedState;

    CheckBoxClickListener(final JSBridgeSupportImpl bridge, final boolean[] checkedState, final APCheckBox checkBox) {
        this.bridge = bridge;
        this.checkedState = checkedState;
        this.checkBox = checkBox;
    }

    public final void onClick(View view) {
        this.checkedState[0] = this.checkBox.isChecked();
    }
}
