package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.TelviLixActivity;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class ConfirmUseDialogListener implements OnClickPositiveListener {
	final ConfirmUseClickListener	clickListener;

	ConfirmUseDialogListener(ConfirmUseClickListener clickListener) {
        this.clickListener = clickListener;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

	@Override
    public final void onClick() {
        // A second fast-click guard, so repeated taps on the dialog button cannot start the
        // exchange twice.
        if (CommonUtils.isFastClick())
            return;

        // Logs with the action button text before the exchange starts. The controller's context
        // must be an TelviLixActivity, or the cast fails.
        clickListener.controller.logClick(
				"a5.b14.c18.d47",
				clickListener.controller.actionButton.getText().toString());

        ((TelviLixActivity) clickListener.controller.context).doExchange();
    }
}
