/*
 * Click handler for the forward dialog's positive button: it dismisses the dialog first, then
 * notifies the supplied share listener with BUTTON_POSITIVE, so the listener receives null for
 * both the model and the content and must accept that.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.content.DialogInterface;
import android.view.View;

final class ShareForwardPositiveListener implements View.OnClickListener{
    final ShareDialogForward forward;
    final ShareDialog.OnShareButtonClickListener listener;
    ShareForwardPositiveListener(ShareDialogForward forward, ShareDialog.OnShareButtonClickListener listener){
        this.forward = forward;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        forward.dismiss();
        listener.onClick(null, null, DialogInterface.BUTTON_POSITIVE);

    }
}
