/*
 * Handles the positive button of a notice dialog by starting phone binding through the framework's
 * BindPhoneService. It passes the service a BindPhoneCallbackImpl that points back to this
 * listener, so a successful bind can continue card creation on the same activity through that
 * listener's activity field.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.BindPhoneService;

final class BindPhoneClickListener implements APNoticePopDialog.OnClickPositiveListener {
    final KbCardPreviewDetailActivity activity;

    BindPhoneClickListener(KbCardPreviewDetailActivity kbCardPreviewDetailActivity) {
        this.activity = kbCardPreviewDetailActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick() {
        MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
        // The service is looked up by its interface name. If either the application context or the
        // service is missing, the click does nothing and no error is shown.
        BindPhoneService bindPhoneService = microApplicationContext == null ? null : (BindPhoneService) microApplicationContext.getExtServiceByInterface(BindPhoneService.class.getName());
        if (bindPhoneService != null) {
            bindPhoneService.bindPhone(new BindPhoneCallbackImpl(this));
        }
    }
}
