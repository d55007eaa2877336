/*
 * Click handler for the full-screen dialog's action text. It forwards the click to
 * secondaryListener when one is set, then always dismisses the dialog.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import android.view.View;

final class SecondaryButtonListener implements View.OnClickListener {
    final FullScreenDialog owner;

    SecondaryButtonListener(FullScreenDialog fullScreenDialog) {
        this.owner = fullScreenDialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.secondaryListener != null) {
            this.owner.secondaryListener.onClick(v);
        }
        this.owner.dismiss();
    }
}
