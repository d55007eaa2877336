/*
 * Handles taps in the default image-style fingerprint dialog. The tapped label decides which
 * listener runs, and the dialog is dismissed after either choice.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import com.alipay.mobile.antui.dialog.AUImageDialog;

final class DialogItemClickListener implements AUImageDialog.OnItemClickListener {
    final FingerprintDialogController owner;

     DialogItemClickListener(FingerprintDialogController fingerprintDialogController) {
        this.owner = fingerprintDialogController;
    }

    @Override
    public final void onItemClick(int index) {
        // The match uses label text, not position, because showActionButton inserts the extra
        // label at index 0. With labels [cancel], index 0 runs cancelListener; after the insert,
        // labels are [extra, cancel], so index 0 runs extraListener and index 1 runs
        // cancelListener. Both listeners receive a null view.
        if (((String) this.owner.buttonLabels.get(index)).equals(this.owner.extraLabel)) {
            if (this.owner.extraListener != null) {
                this.owner.extraListener.onClick(null);
            }
        } else if (this.owner.cancelListener != null) {
            this.owner.cancelListener.onClick(null);
        }
        // Runs whether or not a listener was set, so every tap closes the dialog.
        this.owner.dismiss();
    }
}
