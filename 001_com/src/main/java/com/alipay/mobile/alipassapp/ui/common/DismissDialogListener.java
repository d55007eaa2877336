/*
 * Dismisses the given APDialog when the clicked view is tapped, keeping the ImageBiggerClick
 * passed in alongside it.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.commonui.widget.APDialog;

final class DismissDialogListener implements OnClickListener {
    final ImageBiggerClick imageClick;
    final APDialog dialog;


    DismissDialogListener(ImageBiggerClick imageBiggerClick,
            APDialog dialog) {
        super();
        this.imageClick = imageBiggerClick;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
