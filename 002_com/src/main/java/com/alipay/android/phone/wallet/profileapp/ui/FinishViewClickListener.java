/*
 * Click listener that finishes the profile activity, whichever view was clicked.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

final class FinishViewClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    FinishViewClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
