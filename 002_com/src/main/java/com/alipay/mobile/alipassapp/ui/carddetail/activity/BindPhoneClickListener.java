/*
 * Handles the positive button of a bind-phone notice on the card preview page: it looks up the
 * bind-phone service and starts binding, handing it a BindPhoneCallbackImpl that retries card
 * creation on success.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.BindPhoneService;

final class BindPhoneClickListener implements OnClickPositiveListener {
    final KbCardPreviewDetailActivity activity;

    BindPhoneClickListener(KbCardPreviewDetailActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick() {
        BindPhoneService bindPhoneService;
        MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
        // With no application context or no registered service the click has no effect, so card
        // creation is not retried.
        if (microApplicationContext == null) {
            bindPhoneService = null;
        } else {
            bindPhoneService = (BindPhoneService) microApplicationContext.getExtServiceByInterface(BindPhoneService.class.getName());
        }
        if (bindPhoneService != null) {
            bindPhoneService.bindPhone(new BindPhoneCallbackImpl(this));
        }
    }
}
