/*
 * Click listener that reloads the given FunctionSettingActivity's settings on any click on its
 * view.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class FunctionSettingClickListener implements View.OnClickListener {
    final FunctionSettingActivity activity;

    FunctionSettingClickListener(FunctionSettingActivity fsa) {
        this.activity = fsa;
    }

    public final void onClick(final View v) {
        this.activity.loadSettings();
    }
}
