/*
 * Click listener whose onClick does nothing; it never reads the stored activity.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    final FunctionSettingActivity_ activity;

    NoOpClickListener(FunctionSettingActivity_ a) {
        activity = a;
    }

    @Override
    public final void onClick(View view) {
    }
}
