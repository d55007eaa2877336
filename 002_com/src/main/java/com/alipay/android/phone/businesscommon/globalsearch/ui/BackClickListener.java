package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.view.View;

/**
 * The search bar's back button on the older search screen: hides the keyboard and closes the
 * screen.
 */
final class BackClickListener implements View.OnClickListener {
    final CommonSearchActivity activity;

    BackClickListener(CommonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideKeyboard();
        this.activity.finish();
    }
}
