/*
 * Dialog button handler used for result code 1684. Whichever button is pressed, it dismisses the
 * dialog and then finishes the renderer's transfer-out activity.
 */
package com.alipay.mobile.fund.manager;

import android.content.DialogInterface;

final class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final FundTransferOut993Renderer renderer;

    DismissAndFinishListener(FundTransferOut993Renderer renderer) {
        this.renderer = renderer;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.renderer.activity.finish();
    }
}
