/*
 * Display-name template that forwards the resolved nickname unchanged to the wrapped
 * NickNameCallback. PrefixedDisplayNameTemplate differs by first merging it with a stored name.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;

final class CallbackDisplayNameTemplate extends DisplayNameUtil$GetDisplayNameTemplate {
    final DisplayNameUtil.NickNameCallback callback;

    CallbackDisplayNameTemplate(DisplayNameUtil.NickNameCallback callback) {
        super();
        this.callback = callback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    final void onDisplayNameResolved(String nick) {
        callback.onNickName(nick);
    }
}
