/*
 * Click handler from SendSoundFragment that finishes the fragment's host activity through
 * fragment.activity, closing the whole screen and not only the fragment.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class CloseClickListener2 implements OnClickListener {
    final SendSoundFragment fragment;

    CloseClickListener2(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View arg0) {
        fragment.activity.finish();
    }

}
