/*
 * Forwards a view click to the activity's back method.
 */
package com.alipay.mobile.alipassapp.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    BackClickListener(GetPresentActivityF activity) {
        this.activity = activity;
    }

    final GetPresentActivityF activity;

    public final void onClick(View view) {
        activity.back();
    }
}
