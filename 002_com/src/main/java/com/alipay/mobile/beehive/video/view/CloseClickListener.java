/*
 * Reports a close request to the owning view's operation listener on click; with no listener set,
 * the click is ignored.
 */
package com.alipay.mobile.beehive.video.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final CloseBtnView view;

    CloseClickListener(CloseBtnView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.mOperListener != null) {
            view.mOperListener.onClose();
        }
    }
}
