/*
 * Click handler that dismisses the APDialog it was built with, whichever view it is attached to.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.view.View;

import com.alipay.mobile.commonui.widget.APDialog;

final class DismissClickListener implements View.OnClickListener {
    final ImageBiggerClick callback;
    final APDialog         dialog;

    DismissClickListener(ImageBiggerClick callback, APDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
