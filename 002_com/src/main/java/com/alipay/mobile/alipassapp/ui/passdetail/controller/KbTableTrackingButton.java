/*
 * Extends PassActionClickListener so that a click first runs the inherited action and then logs a
 * tracking event through the presenter. The two constructors differ only in which superclass
 * constructor receives the arguments.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.alipassapp.ui.common.KbTableView;
import com.alipay.mobile.alipassapp.ui.common.PassActionClickListener;
import com.alipay.mobile.framework.app.ActivityApplication;

public final class KbTableTrackingButton extends PassActionClickListener {

    final BasePassDetailPresenter presenter;

    public KbTableTrackingButton(BasePassDetailPresenter basePassDetailPresenter, Context context, String str, String str2, ActivityApplication activityApplication) {
        super(context, str, str2, activityApplication);
        this.presenter = basePassDetailPresenter;
    }

    public KbTableTrackingButton(BasePassDetailPresenter basePassDetailPresenter, Context context, String str, String str2, String str3, boolean z, String str4, String str5, ActivityApplication activityApplication) {
        super(context, str, str2, str3, z, str4, str5, activityApplication);
        this.presenter = basePassDetailPresenter;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        // Only KbTableView rows are tracked. The event id ends with the row index from
        // getRowIndex, so an index of 2 gives "a5.b14.c19.2", and the row's left text is sent with
        // it.
        if (view instanceof KbTableView) {
            KbTableView kbTableView = (KbTableView) view;
            this.presenter.trackClick("a5.b14.c19." + this.presenter.getRowIndex(kbTableView), kbTableView.getLeftText());
        }
    }
}
