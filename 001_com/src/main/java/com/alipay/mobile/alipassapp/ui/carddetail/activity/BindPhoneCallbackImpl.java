/*
 * Receives the outcome of the phone-binding flow. Only when binding succeeded does it restart
 * member-card creation on the owning listener's activity, using the request that activity already
 * holds.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.security.BindPhoneCallBack;

final class BindPhoneCallbackImpl implements BindPhoneCallBack {
    final BindPhoneClickListener owner;

    BindPhoneCallbackImpl(BindPhoneClickListener bindPhoneClickListener) {
        this.owner = bindPhoneClickListener;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * A false result is ignored, so no card is created and no message is shown.
     */
    public final void BindPhoneResult(boolean success) {
        if (success) {
            this.owner.activity.startCreateMemberCard(this.owner.activity.req);
        }
    }
}
