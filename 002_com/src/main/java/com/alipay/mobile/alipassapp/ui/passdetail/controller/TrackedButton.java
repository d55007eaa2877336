/*
 * Action-button click listener that runs the inherited PassActionClickListener behaviour, then
 * logs a click with the presenter's current action button text.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.alipassapp.ui.common.PassActionClickListener;
import com.alipay.mobile.framework.app.ActivityApplication;

final class TrackedButton extends PassActionClickListener {

    final BasePassDetailPresenter presenter;

    TrackedButton(BasePassDetailPresenter basePassDetailPresenter, Context context, String str, String str2, ActivityApplication activityApplication) {
        // Null goes into the two superclass slots that TrackedUseButton fills with strings.
        super(context, str, str2, null, null, activityApplication);
        this.presenter = basePassDetailPresenter;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        this.presenter.trackClick("a5.b14.c18.d47", this.presenter.actionButton.getText().toString());
    }
}
