/*
 * On dismissal, posts the share_complete event, detaches the mask from the activity content and
 * nulls the dialog's view fields; the mask must be removed before mMaskView is cleared.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import android.content.DialogInterface;

import com.alipay.mobile.beehive.eventbus.EventBusManager;

final class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
    final ArShareDialog dialog;

    ShareDialogDismissListener(ArShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface arg0) {
        EventBusManager.getInstance().postByName("share_complete");//分享完成事件发送
        if (dialog.mDecorView != null) {
            dialog.mDecorView.removeView(dialog.mMaskView);
        }
        dialog.mMaskView = null;
        dialog.mGridView = null;
        dialog.mLayout = null;
        dialog.mDecorView = null;
    }

}
