/*
 * Click handler for the full-screen dialog's close icon. It forwards the click to primaryListener
 * when one is set, then always dismisses, which also stops the progress animation.
 */
package com.alipay.mobile.security.gesture.fingerprint;

import android.view.View;

final class PrimaryButtonListener implements View.OnClickListener {
    final FullScreenDialog owner;

    PrimaryButtonListener(FullScreenDialog fullScreenDialog) {
        this.owner = fullScreenDialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.primaryListener != null) {
            this.owner.primaryListener.onClick(v);
        }
        this.owner.dismiss();
    }
}
