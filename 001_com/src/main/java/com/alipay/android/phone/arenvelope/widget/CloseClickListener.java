package com.alipay.android.phone.arenvelope.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * The notice dialog's default close handler: a tap on the close control dismisses the dialog.
 */
final class CloseClickListener implements OnClickListener {
    final ArNoticeDialog dialog;

    CloseClickListener(ArNoticeDialog arNoticeDialog) {
        this.dialog = arNoticeDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
