/*
 * Handles the positive button of the low-storage dialog by starting app "20000775", with no source
 * id or bundle, through the context captured by LowStorageDialogRunnable.
 */
package com.alipay.android.phone.businesscommon.receiver;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class ClearSpaceClickListener implements APNoticePopDialog.OnClickPositiveListener {
    final LowStorageDialogRunnable dialogRunnable;

    ClearSpaceClickListener(LowStorageDialogRunnable lowStorageDialogRunnable) {
        this.dialogRunnable = lowStorageDialogRunnable;
    }

    @Override // com.alipay.mobile.commonui.widget.APNoticePopDialog.OnClickPositiveListener
    public final void onClick() {
        this.dialogRunnable.microApplicationContext.startApp(null, "20000775", null);
    }
}
