/*
 * Click handler that ends the fragment's owning application by calling destroy on it with a null
 * argument.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final SendSoundLiteFragment fragment;

    ExitClickListener(SendSoundLiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getFragmentApplication().destroy(null);
    }
}
