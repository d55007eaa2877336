/*
 * Click listener that finishes the activity held by SendSoundFragment; which view was clicked
 * makes no difference.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {
    final SendSoundFragment fragment;

    CloseClickListener2(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
    }

    public final void onClick(View view) {
        this.fragment.activity.finish();
    }
}
