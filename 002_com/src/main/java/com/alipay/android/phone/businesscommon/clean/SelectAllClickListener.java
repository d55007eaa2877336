/*
 * Toggles the select-all box and passes its new state to selectAll.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.view.View;
import android.widget.CheckBox;

final class SelectAllClickListener implements View.OnClickListener {
    final CleanChattingUI ui;

    SelectAllClickListener(CleanChattingUI cleanChattingUI) {
        this.ui = cleanChattingUI;
    }

    public final void onClick(View view) {
        CheckBox selectAllBox = this.ui.selectAllBox;
        // The box is inverted here by hand, and selectAll then receives the value the box ends up
        // holding.
        boolean checked = this.ui.selectAllBox.isChecked() ? false : true;
        selectAllBox.setChecked(checked);
        if (this.ui.selectAllBox.isChecked()) {
            this.ui.selectAll(true);
            return;
        }
        this.ui.selectAll(false);
    }
}
