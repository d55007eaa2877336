/*
 * Handles a click by showing a notice dialog with the confirm-to-use text. Confirming the dialog
 * runs ExchangeConfirmListener, which reaches this presenter back through this listener.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.NoticeDialogs;

final class ConfirmUseClickListener implements View.OnClickListener {
    final BasePassDetailPresenter presenter;

    ConfirmUseClickListener(BasePassDetailPresenter basePassDetailPresenter) {
        this.presenter = basePassDetailPresenter;
    }

    @Override
    public final void onClick(View view) {
        // A repeat tap, as reported by isFastClick, is dropped and no dialog opens.
        if (CommonUtils.isFastClick()) {
            return;
        }
        NoticeDialogs.showNoticeDialog(this.presenter.context, new ExchangeConfirmListener(this), null, this.presenter.getStringRes(R.string.kb_pass_confirm_to_use), false);
    }
}
