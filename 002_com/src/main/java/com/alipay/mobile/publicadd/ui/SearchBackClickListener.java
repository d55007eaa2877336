/*
 * Makes a click on the back view act like the system back key by calling the activity's
 * onBackPressed.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;

final class SearchBackClickListener implements View.OnClickListener {
    final PublicSearchActivity activity;

    SearchBackClickListener(PublicSearchActivity publicSearchActivity) {
        this.activity = publicSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
