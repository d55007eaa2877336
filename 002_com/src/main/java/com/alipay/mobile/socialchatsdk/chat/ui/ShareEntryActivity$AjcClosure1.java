/*
 * Around-closure that starts an activity for ShareEntryActivity; run ignores its args and takes
 * the activity from state[1] and the Intent from state[2], returning null.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class ShareEntryActivity$AjcClosure1 extends AroundClosure {
    public ShareEntryActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareEntryActivity.doStartActivity((ShareEntryActivity) state[1], (Intent) state[2]);
        return null;
    }
}
