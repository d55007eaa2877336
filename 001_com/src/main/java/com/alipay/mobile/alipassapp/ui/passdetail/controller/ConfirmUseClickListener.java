/*
 * Puts use of a pass behind a confirmation: a click opens a notice dialog with the confirm-to-use
 * message. The dialog's positive button goes to ConfirmUseDialogListener, which reaches the
 * controller through this listener's field.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.controller;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.PassDialogs;

final class ConfirmUseClickListener implements View.OnClickListener {
	final PassDetailController	controller;

	ConfirmUseClickListener(PassDetailController controller) {
        this.controller = controller;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

	@Override
    public final void onClick(View v) {
        // A click that comes too soon after the previous one is dropped, so repeated taps do not
        // stack dialogs.
        if (CommonUtils.isFastClick())
            return;

        PassDialogs.showNoticeDialog(controller.context,
                new ConfirmUseDialogListener(this), null,
				controller.getString(R.string.kb_pass_confirm_to_use), false);
    }
}
