/*
 * Click listener that dismisses the profile dialog it was built with on every click, whichever
 * view was clicked.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class DismissClickListener implements OnClickListener {
    final SimpleProfileDlg dialog;

    DismissClickListener(SimpleProfileDlg simpleProfileDlg) {
        this.dialog = simpleProfileDlg;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
