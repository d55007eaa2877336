/*
 * Forwards a click on whatever view it is set on to the preview activity's addSMAlipass, and holds
 * the activity it was built with for as long as the listener lives.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class AddPassClickListener implements OnClickListener {
    final AlipassSMPreviewActivity activity;

    AddPassClickListener(AlipassSMPreviewActivity aactivity) {
        super();
        this.activity = aactivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        this.activity.addSMAlipass();
    }
}
