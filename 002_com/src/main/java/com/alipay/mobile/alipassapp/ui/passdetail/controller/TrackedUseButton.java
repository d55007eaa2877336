/*
 * Same tracking as TrackedButton, but it forwards two more strings to the superclass. The event is
 * logged only after super.onClick returns, using the action button text at that moment.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.alipassapp.ui.common.PassActionClickListener;
import com.alipay.mobile.framework.app.ActivityApplication;

final class TrackedUseButton extends PassActionClickListener {

    final BasePassDetailPresenter presenter;

    TrackedUseButton(BasePassDetailPresenter basePassDetailPresenter, Context context, String str, String str2, String str3, String str4, ActivityApplication activityApplication) {
        super(context, str, str2, str3, str4, activityApplication);
        this.presenter = basePassDetailPresenter;
    }

    @Override
    public final void onClick(View view) {
        // If the inherited click throws, no tracking event is logged.
        super.onClick(view);
        this.presenter.trackClick("a5.b14.c18.d47", this.presenter.actionButton.getText().toString());
    }
}
