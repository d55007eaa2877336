/*
 * Handles the negative button of the notice dialog that PassInfoRenderer builds by finishing that
 * renderer's activity.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class CloseDialogListener implements APNoticePopDialog.OnClickNegativeListener {

    CloseDialogListener(PassInfoRenderer renderer) {
        this.renderer = renderer;
    }

    final PassInfoRenderer renderer;

    public final void onClick() {
        this.renderer.activity.finish();
    }
}
