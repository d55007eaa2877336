/*
 * Receives the outcome of the phone-binding flow started by BindPhoneClickListener and, only when
 * binding succeeded, retries card creation with the activity's stored member card request.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.mobile.framework.service.ext.security.BindPhoneCallBack;

final class BindPhoneCallbackImpl implements BindPhoneCallBack {
    final BindPhoneClickListener owner;

    BindPhoneCallbackImpl(BindPhoneClickListener bindPhoneClickListener) {
        this.owner = bindPhoneClickListener;
    }

    public final void BindPhoneResult(boolean success) {
        if (success) {
            this.owner.activity.createCard(this.owner.activity.memberCardRequest);
        }
    }
}
