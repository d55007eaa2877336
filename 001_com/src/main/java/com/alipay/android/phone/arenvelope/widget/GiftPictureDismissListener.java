/*
 * Dismiss listener created by ArShareManager. When the dialog it is attached to closes, it also
 * dismisses the manager's shareGiftPictureDialog, skipping that step when the field is null.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

final class GiftPictureDismissListener implements DialogInterface.OnDismissListener {
    final ArShareManager manager;

    GiftPictureDismissListener(ArShareManager manager) {
        this.manager = manager;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onDismiss(DialogInterface dialog) {
        if (this.manager.shareGiftPictureDialog != null) {
            this.manager.shareGiftPictureDialog.dismiss();
        }
    }
}
