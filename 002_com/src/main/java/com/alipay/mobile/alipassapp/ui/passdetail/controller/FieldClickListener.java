/*
 * Click handler for one field row of a pass. When the clicked view is a KbTableView, it logs the
 * tap with that row's index and left text. It then passes its stored action string and field to
 * the presenter's handleAction.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.ui.common.KbTableView;
import com.alipay.mobile.common.utils.StringUtils;

final class FieldClickListener implements View.OnClickListener {

    final AlipassInfo.EinfoFields fields;
    final String action;
    final BasePassDetailPresenter presenter;

    FieldClickListener(BasePassDetailPresenter basePassDetailPresenter, AlipassInfo.EinfoFields einfoFields, String str) {
        this.presenter = basePassDetailPresenter;
        this.fields = einfoFields;
        this.action = str;
    }

    @Override
    public final void onClick(View view) {
        if (view instanceof KbTableView) {
            KbTableView kbTableView = (KbTableView) view;
            this.presenter.trackClick("a5.b14.c19." + this.presenter.getRowIndex(kbTableView), kbTableView.getLeftText());
        }
        // A field whose key is "withdraw" sets the presenter's initialized flag before the action
        // is handled.
        if (StringUtils.equals(this.fields.getKey(), "withdraw")) {
            this.presenter.initialized = true;
        }
        this.presenter.handleAction(this.action, this.fields);
    }
}
