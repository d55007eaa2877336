/*
 * Display-name template that merges its stored name with the resolved nickname via
 * DisplayNameUtil.replaceDisplayName, then passes the result to the NickNameCallback.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;

final class PrefixedDisplayNameTemplate extends DisplayNameUtil$GetDisplayNameTemplate {
    final String name;
    final DisplayNameUtil.NickNameCallback callback;

    PrefixedDisplayNameTemplate(String name, DisplayNameUtil.NickNameCallback callback) {
        super();
        this.name = name;
        this.callback = callback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    final void onDisplayNameResolved(String nick) {
        // The callback never sees the raw nickname, only the merged string.
        String retName = DisplayNameUtil.replaceDisplayName(name, nick);
        callback.onNickName(retName);
    }
}
