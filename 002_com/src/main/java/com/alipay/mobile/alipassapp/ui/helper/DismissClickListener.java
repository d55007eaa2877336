/*
 * Closes the given zoom dialog on click, using dismissAllowingStateLoss so that it does not throw
 * after the activity has saved its state.
 */
package com.alipay.mobile.alipassapp.ui.helper;

import android.view.View;

/**
 * 收起视图的按钮事件
 */
final class DismissClickListener implements View.OnClickListener {

    final CodeZoomDialog dialog;

    DismissClickListener(CodeZoomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }

}
